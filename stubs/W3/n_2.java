// Stands in for kotlinx.coroutines.flow.SharedFlow handed out read-only (the library's
// MutableSharedFlow.asSharedFlow(), shortened name used by the code): built from a library
// SharedFlow, it is the library's read-only view of it.
package W3;

public final class n_2<T> implements kotlinx.coroutines.flow.SharedFlow<T> {
    private final kotlinx.coroutines.flow.SharedFlow<T> flow;

    public n_2(kotlinx.coroutines.flow.MutableSharedFlow<T> source) {
        this.flow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(source);
    }

    @Override
    public java.util.List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    // Raw types: SharedFlow's collect (Continuation<?>) and Flow's (Continuation<? super Unit>)
    // erase alike, and only the erased form overrides both from Java.
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
