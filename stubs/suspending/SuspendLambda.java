// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (a subtype; create() is handed on under the continuation name the code uses) (name used by the code).
package suspending;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements zd.Continuation<Object> {
    public SuspendLambda(int arity) {
        super(arity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** create() as the code declares it, under the continuation name it uses. */
    public continuation.Continuation<?> create(Object value, continuation.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public continuation.Continuation<?> create(continuation.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** The library's create(): the completion is handed over under the code's continuation name. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(value, (continuation.Continuation<?>) zd.Continuation.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return create((continuation.Continuation<?>) zd.Continuation.of(completion));
    }
}
