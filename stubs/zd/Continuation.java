// Stands in for kotlin.coroutines.Continuation; of() hands a library continuation over under this name, passing calls on to it. The type parameter is only carried (the code writes Continuation<Unit> and raw Continuation alike): every instance is a Continuation<Object> to the library (shortened name used by the code).
package zd;

public interface Continuation<T> extends c_2<Object>, z3.b_2<Object>, coroutines.Continuation<Object>, continuations.Continuation<Object>,
        continuation.Continuation<Object>, app.continuation.Continuation<Object> {
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<?> delegate) {
        if (delegate == null || delegate instanceof Continuation) return (Continuation<T>) delegate;
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) delegate;
        return new Continuation<T>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }

            @Override
            public String toString() {
                return target.toString();
            }
        };
    }
}
