/*
 * Combiner bodies for a suspend function that takes three values plus a continuation and packs
 * them into a kotlin Triple. Variant 0 takes three Lists; any other variant takes two Sets
 * followed by a List. invoke copies the inputs into the fields of a new instance, then
 * invokeSuspend reads them back out. Nothing suspends, so the Triple comes back directly from
 * invoke.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ListCombineSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * The three fields are shared by both variants with different roles: in variant 1, collection
     * and otherCollection hold Sets and list holds the trailing List.
     */
    public List list;
    public Collection collection;
    public Collection otherCollection;
    public final int variant;

    /**
     * invoke always passes an arity of 4: three values plus the continuation.
     */
    public ListCombineSuspend(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument is the continuation, following the Function4 form of a suspend
        // lambda with three parameters.
        Continuation continuation = (Continuation) obj4;
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                List list3 = (List) obj3;
                // A new instance per call stops concurrent combines from overwriting each other's
                // fields.
                ListCombineSuspend listCombineSuspend = new ListCombineSuspend(4, 0, continuation);
                listCombineSuspend.list = list;
                listCombineSuspend.collection = list2;
                listCombineSuspend.otherCollection = list3;
                return listCombineSuspend.invokeSuspend(Unit.INSTANCE);
            default:
                // The casts throw ClassCastException if an upstream value has another type.
                Set set = (Set) obj;
                Set set2 = (Set) obj2;
                List list4 = (List) obj3;
                ListCombineSuspend listCombineSuspend2 = new ListCombineSuspend(4, 1, continuation);
                listCombineSuspend2.collection = set;
                listCombineSuspend2.otherCollection = set2;
                listCombineSuspend2.list = list4;
                return listCombineSuspend2.invokeSuspend(Unit.INSTANCE);

        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list = this.list;
                List list2 = (List) this.collection;
                List list3 = (List) this.otherCollection;
                // Argument order is kept, so the first input becomes Triple.first.
                return new Triple(list, list2, list3);
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Set set = (Set) this.collection;
                Set set2 = (Set) this.otherCollection;
                List list4 = this.list;
                // The Sets come first and the List third, matching the order of invoke's
                // arguments.
                return new Triple(set, set2, list4);

        }
    }

}
