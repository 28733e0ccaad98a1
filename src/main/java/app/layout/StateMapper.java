/*
 * A five-input suspend lambda that packs its inputs into a LayoutPrefs. q unboxes the index, two
 * flags, count and offset, stores them in a fresh StateMapper bound to the continuation passed
 * last, and runs invokeSuspend on it straight away. invokeSuspend copies those fields into a new
 * LayoutPrefs and never suspends.
 */
package app.layout;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateMapper extends SuspendLambda implements ke.r_2 {
    public int index;
    public boolean flagA;
    public boolean flagB;
    public int count;
    public int offset;

    @Override
    public final Object q(Object indexArg, Object flagAArg, Object flagBArg, Object countArg, Object offsetArg, Serializable serializable) {
        int intValue = ((Number) indexArg).intValue();
        boolean booleanValue = ((Boolean) flagAArg).booleanValue();
        boolean booleanValue2 = ((Boolean) flagBArg).booleanValue();
        int intValue2 = ((Number) countArg).intValue();
        int intValue3 = ((Number) offsetArg).intValue();
        // Each call writes its inputs into a new instance, so the receiver's own fields are never
        // changed by q.
        StateMapper stateMapper = new StateMapper((Continuation) serializable);
        stateMapper.index = intValue;
        stateMapper.flagA = booleanValue;
        stateMapper.flagB = booleanValue2;
        stateMapper.count = intValue2;
        stateMapper.offset = intValue3;
        return stateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentIndex = this.index;
        boolean currentFlagA = this.flagA;
        boolean currentFlagB = this.flagB;
        int currentCount = this.count;
        int currentOffset = this.offset;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is passed to sb.f_2.A before anything else; the LayoutPrefs returned
        // does not depend on it.
        sb.f_2.A(result);
        return new LayoutPrefs(currentIndex, currentFlagA, currentFlagB, currentCount, currentOffset);
    }

    public StateMapper(Continuation continuation) {
        // The 6 is the lambda's arity: five values plus the continuation.
        super(6, continuation);
    }
}
