// Stands in for kotlinx.coroutines.flow.FlowCollector (shortened name used by the code).
package W3;

public interface e_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    /** emit() as the code declares it, under the shortened continuation type. */
    Object emit(Object value, z3.b_2<Object> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit((Object) value, (z3.b_2<Object>) zd.Continuation.of((kotlin.coroutines.Continuation<Object>) (Object) continuation));
    }

    /** Hands a library collector over under this name. */
    @SuppressWarnings("unchecked")
    static <T> e_2<T> of(kotlinx.coroutines.flow.FlowCollector<? super T> delegate) {
        if (delegate instanceof e_2) return (e_2<T>) delegate;
        kotlinx.coroutines.flow.FlowCollector<Object> target = (kotlinx.coroutines.flow.FlowCollector<Object>) delegate;
        return new e_2<T>() {
            @Override
            public Object emit(Object value, z3.b_2<Object> continuation) {
                return target.emit(value, continuation);
            }
        };
    }
}
