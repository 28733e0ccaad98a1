/*
 * Each call builds a fresh instance holding the two numbers and runs its body at once, returning a
 * Pair of boxed Integers. invoke never writes to the receiver, so nothing is shared between calls.
 */
package app.catalog.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** Suspending lambda that pairs its two int arguments. */
public final class SuspendIntPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int startIndex;
    public int endIndex;

    public SuspendIntPairLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        int start = ((Number) first).intValue();
        int end = ((Number) second).intValue();
        Continuation completion = (Continuation) continuation;
        // Any Number argument is narrowed with intValue, so 3.9 becomes 3 before it is stored.
        SuspendIntPairLambda lambda = new SuspendIntPairLambda(3, completion);
        lambda.startIndex = start;
        lambda.endIndex = end;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int start = this.startIndex;
        int end = this.endIndex;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        sb.f_2.A(result);
        // The pair is returned directly, so once sb.f_2.A returns the call completes without
        // suspending.
        return new Pair(new Integer(start), new Integer(end));
    }
}
