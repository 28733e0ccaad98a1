// Stands in for kotlinx.coroutines.flow.Flow (shortened name used by the code). of() hands a
// library flow over under this name; collecting it collects the library flow.
package W3;

public interface d_2<T> extends kotlinx.coroutines.flow.Flow<T> {
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(kotlinx.coroutines.flow.Flow<? extends T> delegate) {
        if (delegate instanceof d_2) return (d_2<T>) delegate;
        kotlinx.coroutines.flow.Flow<T> source = (kotlinx.coroutines.flow.Flow<T>) delegate;
        return new d_2<T>() {
            @Override
            public Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector,
                    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                return source.collect(collector, continuation);
            }
        };
    }
}
