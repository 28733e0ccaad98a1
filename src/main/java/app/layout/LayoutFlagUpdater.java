/*
 * Handles each boolean emitted by one of two SearchViewModel flows. As in the other collector,
 * branch chooses the path. invoke unboxes the Boolean, create stores it in a new instance, and
 * invokeSuspend runs once without suspending. Branch 0 writes the flag into uiState with a
 * compare-and-set retry loop. Branch 1 sets a field on the owner and then calls refresh. That
 * order matters, because the new value must be in place when refresh runs.
 */
package app.layout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body of two boolean collectors owned by {@link SearchViewModel}:
 * branch 0 copies the flag into the UI state, branch 1 stores it in
 * {@code flagEnabled} and calls {@code refresh()}.
 */
public final class LayoutFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int branch;
    public final SearchViewModel owner;
    /**
     * The unboxed copy of the emitted Boolean, set by create.
     */
    public boolean enabled;

    public LayoutFlagUpdater(SearchViewModel owner, Continuation completion, int branch) {
        super(2, completion);
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayoutFlagUpdater collector;
        switch (branch) {
            case 0: {
                collector = new LayoutFlagUpdater(
                        owner, (Continuation) continuation, 0);
                collector.enabled = ((Boolean) obj).booleanValue();
                break;
            }
            default: {
                collector = new LayoutFlagUpdater(
                        owner, (Continuation) continuation, 1);
                collector.enabled = ((Boolean) obj).booleanValue();
                break;
            }
        }
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0: {
                // Unboxing obj happens before create runs, so a null emission throws
                // NullPointerException here.
                final LayoutFlagUpdater collector =
                        (LayoutFlagUpdater) create(
                                Boolean.valueOf(((Boolean) obj).booleanValue()),
                                (Continuation) obj2);
                return collector.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final LayoutFlagUpdater collector =
                        (LayoutFlagUpdater) create(
                                Boolean.valueOf(((Boolean) obj).booleanValue()),
                                (Continuation) obj2);
                return collector.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        switch (branch) {
            case 0: {
                final boolean on =
                        this.enabled;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(suspendResult);
                MutableStateFlow<ItemState> stateFlow =
                        owner.uiState;
                // retry until the state was swapped without a concurrent change
                while (true) {
                    ItemState it = (ItemState) stateFlow.getValue();
                    // The state is rebuilt from it on every pass, so a concurrent prefs or list
                    // update is carried forward instead of being overwritten.
                    ItemState newState = ItemState.copy(it, null, null, false, null, null, null, false, false, false, null, null, null, null, null, null, false, 0, false, false, on, 0, 0, 0, null, null, 66060287);
                    // This succeeds only when no other writer changed uiState since the read;
                    // otherwise the loop runs again.
                    if (stateFlow.compareAndSet(it, newState)) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                final boolean on2 =
                        this.enabled;
                final CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(suspendResult);
                // Unlike branch 0, this is a plain field write with no compare-and-set, so the
                // last emission wins.
                owner.flagEnabled = on2;
                // refresh is called only after the flag is stored.
                owner.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
