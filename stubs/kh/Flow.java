// Stands in for kotlinx.coroutines.flow.Flow (shortened name used by the code).
package kh;

public interface Flow<T> extends kotlinx.coroutines.flow.Flow<T> {
    /** collect() as the code declares it, under the shortened collector and continuation types. */
    Object collect(FlowCollector<Object> collector, zd.Continuation<Object> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collect(FlowCollector.<Object>of((kotlinx.coroutines.flow.FlowCollector<Object>) collector),
                (zd.Continuation<Object>) zd.Continuation.of((kotlin.coroutines.Continuation<Object>) (Object) continuation));
    }
}
