/*
 * Writes each value emitted by one of two SearchViewModel flows into the shared uiState
 * MutableStateFlow. A single class serves both collectors. The branch field chooses the path in
 * create, invoke and invokeSuspend, and create passes it on, so a new instance always has its
 * creator's branch. invoke uses create to build a fresh instance that holds the emitted value,
 * then runs that instance's body at once. invokeSuspend never suspends; it retries a
 * compare-and-set on uiState until its own copy is stored.
 */
package app.layout;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body of two collectors owned by {@link SearchViewModel}: branch 0
 * copies collected {@link LayoutPrefs} into the UI state, branch 1 stores a
 * collected list (at most 8 entries, via {@code E0}) into it.
 */
public final class LayoutPrefsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the LayoutPrefs path and any other value selects the list path; create only ever
     * passes 0 or 1.
     */
    public final int branch;
    public final SearchViewModel owner;
    /**
     * The emitted item, stored by create. invokeSuspend casts it to LayoutPrefs in branch 0 and to
     * List otherwise, so a value of the wrong type throws ClassCastException there.
     */
    public Object value;

    public LayoutPrefsUpdater(SearchViewModel owner, Continuation completion, int branch) {
        // The arity of 2 matches Function2: the emitted value and the continuation.
        super(2, completion);
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayoutPrefsUpdater collector;
        // Every call makes a new instance instead of reusing this one, so emissions that overlap
        // never share the value field.
        switch (branch) {
            case 0: {
                collector = new LayoutPrefsUpdater(
                        owner, (Continuation) continuation, 0);
                collector.value = obj;
                break;
            }
            default: {
                collector = new LayoutPrefsUpdater(
                        owner, (Continuation) continuation, 1);
                collector.value = obj;
                break;
            }
        }
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0: {
                final LayoutPrefsUpdater collector =
                        (LayoutPrefsUpdater) create(
                                (LayoutPrefs) obj, (Continuation) obj2);
                // Passing Unit as the result starts the body with no earlier failure, so
                // throwOnFailure lets it through.
                return collector.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final LayoutPrefsUpdater collector =
                        (LayoutPrefsUpdater) create(
                                (List) obj, (Continuation) obj2);
                return collector.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        switch (branch) {
            case 0: {
                final LayoutPrefs prefs =
                        (LayoutPrefs) value;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, before uiState is touched.
                ResultKt.throwOnFailure(suspendResult);
                MutableStateFlow<ItemState> stateFlow =
                        owner.uiState;
                // retry until the state was swapped without a concurrent change
                while (true) {
                    // The state is read fresh on each pass, so a retry rebuilds from whatever
                    // another writer stored in the meantime.
                    ItemState it = (ItemState) stateFlow.getValue();
                    boolean show = prefs.labelsEnabled;
                    boolean showAddonName = prefs.addonNameEnabled;
                    int width = prefs.widthDp;
                    int height = prefs.heightDp;
                    int cornerRadius = prefs.cornerRadiusDp;
                    ItemState newState = ItemState.copy(it, null, null, false, null, null, null, false, false, false, null, null, null, null, null, null, false, 0, show, showAddonName, false, width, height, cornerRadius, null, null, 51642367);
                    // compareAndSet succeeds only if uiState still equals it. Otherwise another
                    // update landed between the read and the write, and the loop rebuilds from the
                    // newer state, so that change is not lost.
                    if (stateFlow.compareAndSet(it, newState)) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                final List it =
                        (List) value;
                final CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(suspendResult);
                MutableStateFlow<ItemState> stateFlow2 =
                        owner.uiState;
                // The same retry loop as branch 0, so a list emission and a prefs emission that
                // arrive together both survive.
                while (true) {
                    ItemState it2 = (ItemState) stateFlow2.getValue();
                    // E0 is called again on every retry, because it sits inside the loop.
                    ItemState newState2 = ItemState.copy(it2, null, null, false, null, null, null, false, false, false, null, null, null, null, null, null, false, 0, false, false, false, 0, 0, 0, wd.p_2.E0(it, 8), null, 50331647);
                    if (stateFlow2.compareAndSet(it2, newState2)) {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
