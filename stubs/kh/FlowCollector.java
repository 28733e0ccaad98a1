// Stands in for kotlinx.coroutines.flow.FlowCollector (shortened name used by the code).
package kh;

public interface FlowCollector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    /** emit() as the code declares it, under the shortened continuation type. */
    Object emit(Object value, zd.Continuation<Object> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit((Object) value, (zd.Continuation<Object>) zd.Continuation.of((kotlin.coroutines.Continuation<Object>) (Object) continuation));
    }

    /** Hands a library collector over under this name. */
    @SuppressWarnings("unchecked")
    static <T> FlowCollector<T> of(kotlinx.coroutines.flow.FlowCollector<? super T> delegate) {
        if (delegate instanceof FlowCollector) return (FlowCollector<T>) delegate;
        kotlinx.coroutines.flow.FlowCollector<Object> target = (kotlinx.coroutines.flow.FlowCollector<Object>) delegate;
        return new FlowCollector<T>() {
            @Override
            public Object emit(Object value, zd.Continuation<Object> continuation) {
                return target.emit(value, continuation);
            }
        };
    }
}
