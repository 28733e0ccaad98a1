// Stands in for kotlinx.coroutines.flow.FlowCollector; the code declares emit() with one of two continuation names, and each form hands on to the next, so an implementer overrides one of them (name used by the code).
package flow;

public interface FlowCollector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    default Object emit(Object value, coroutines.Continuation<Object> continuation) {
        return emit(value, (continuations.Continuation<Object>) zd.Continuation.<Object>of(continuation));
    }

    default Object emit(Object value, continuations.Continuation<Object> continuation) {
        throw new AbstractMethodError("emit(Any?;Continuation) is not implemented");
    }

    @Override
    default Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit((Object) value, (coroutines.Continuation<Object>) zd.Continuation.<Object>of(continuation));
    }
}
