/*
 * Combiner for three values, an Int, a Set and a Boolean, which it packs into a Triple in that
 * order. invoke copies the arguments into a fresh instance's fields and runs invokeSuspend at
 * once. Nothing suspends, so the Triple is the direct result.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.Set;

public final class IntSetCombineSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int count;
    public Set collection;
    public boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument must be a Number and the third a Boolean; unboxing a null Boolean
        // throws.
        int intValue = ((Number) obj).intValue();
        Set set = (Set) obj2;
        boolean booleanValue = (Boolean) obj3;
        // A fresh instance per call keeps each combination's values separate.
        IntSetCombineSuspend intSetCombineSuspend = new IntSetCombineSuspend(4, (Continuation) obj4);
        intSetCombineSuspend.count = intValue;
        intSetCombineSuspend.collection = set;
        intSetCombineSuspend.flag = booleanValue;

        return intSetCombineSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The count is boxed again as an Integer, and the flag is boxed automatically.
        return new Triple(new Integer(this.count), this.collection, this.flag);
    }

    /**
     * The arity is 4: three values plus the continuation.
     */
    public IntSetCombineSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
