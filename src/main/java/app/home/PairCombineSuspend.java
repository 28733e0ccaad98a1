/*
 * The last combine step: it takes two Triples and an int and builds a
 * ContinueWatchingSettingsSnapshot from them. The first Triple is read as three Lists and the
 * second as Int, Set and Boolean, the same shapes that ListCombineSuspend variant 0 and
 * IntSetCombineSuspend produce. invoke stores the inputs in a fresh instance and runs it at once;
 * nothing suspends.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Set;

public final class PairCombineSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Triple collection;
    public Triple list;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Triple resultTriple = (Triple) obj;
        Triple resultTriple2 = (Triple) obj2;
        int intValue = ((Number) obj3).intValue();
        // A new instance per call keeps each set of inputs separate.
        PairCombineSuspend jMCombineGroup = new PairCombineSuspend(4, (Continuation) obj4);
        jMCombineGroup.collection = resultTriple;
        jMCombineGroup.list = resultTriple2;
        jMCombineGroup.count = intValue;

        return jMCombineGroup.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Triple resultTriple = this.collection;
        Triple resultTriple2 = this.list;
        int count = this.count;

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Each component is cast to its expected type; a Triple with another shape throws
        // ClassCastException.
        List list = (List) resultTriple.getFirst();

        List list2 = (List) resultTriple.getSecond();

        List list3 = (List) resultTriple.getThird();

        // The Int is unboxed from a Number, so any numeric box is accepted.
        int intValue = ((Number) resultTriple2.getFirst()).intValue();

        Set set = (Set) resultTriple2.getSecond();

        boolean booleanValue = (Boolean) resultTriple2.getThird();

        // Argument order: the three lists, then the int, set and boolean from the second Triple,
        // then count last. This must match the snapshot constructor's parameters.
        return new ContinueWatchingSettingsSnapshot(list, list2, list3, intValue, set, booleanValue, count);
    }

    public PairCombineSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
