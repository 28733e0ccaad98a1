// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (a subtype; create() is handed on under the shortened continuation and scope types) (shortened name used by the code).
package be;

public abstract class j extends kotlin.coroutines.jvm.internal.SuspendLambda implements zd.Continuation<Object> {
    public j(int arity) {
        super(arity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public j(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** create() as the code declares it, under the shortened continuation type. */
    public zd.c_2<?> create(Object value, zd.c_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public zd.c_2<?> create(zd.c_2<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** The library's create(): the completion is handed over under the shortened type. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(hh.z_2.of(value), (zd.c_2<?>) zd.Continuation.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return create((zd.c_2<?>) zd.Continuation.of(completion));
    }
}
