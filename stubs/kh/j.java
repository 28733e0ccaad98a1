// Stands in for kotlinx.coroutines.flow.FlowCollector (shortened name used by the code).
package kh;

public interface j<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    /** emit() as the code declares it, under the shortened continuation type. */
    Object emit(Object value, zd.c_2<Object> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit((Object) value, (zd.c_2<Object>) zd.Continuation.of(continuation));
    }
}
