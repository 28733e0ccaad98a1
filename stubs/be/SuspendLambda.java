// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (a subtype; create() is handed on under the shortened continuation type) (shortened name used by the code).
package be;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements zd.Continuation<result.Unit> {
    public SuspendLambda(int arity) {
        super(arity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** create() as the code declares it, under the shortened continuation type. */
    public zd.Continuation<?> create(Object value, zd.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public zd.Continuation<?> create(zd.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** The library's create(): the completion is handed over under the shortened type. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(value, (zd.Continuation<?>) zd.Continuation.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return create((zd.Continuation<?>) zd.Continuation.of(completion));
    }
}
