/*
 * Two suspendable setters share one class and each writes a single Boolean into the DebugState
 * held by a DebugHolder's state flow. `create` makes a fresh instance that carries the incoming
 * flag. `invoke` runs that instance at once. `invokeSuspend` swaps a copied DebugState into the
 * flow using compare-and-set. `variant` picks which flag slot of the copy receives the value.
 */
package app.settings2;

import app.broadcast.ResultKt;
import app.continuation.Continuation;
import app.flow.StateFlowImpl;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;
import result.Unit;

public final class ToggleStateCollector extends SuspendLambda implements Function2 {
    /**
     * A value of 0 writes the flag into the first Boolean slot of DebugState.copy. Any other value
     * writes it into the second slot.
     */
    public final int variant;
    /**
     * This is set by `create` from the collected Boolean, not by the constructor. `invokeSuspend`
     * reads it once at its start.
     */
    public boolean enabled;
    public final DebugHolder viewModel;

    public ToggleStateCollector(DebugHolder viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is cast to Boolean and unboxed, so a null or a non-Boolean value throws here.
        // The completion continuation is forwarded, and the variant is kept as 0 or else forced to
        // 1.
        switch (this.variant) {
            case 0:
                ToggleStateCollector collector = new ToggleStateCollector(this.viewModel, completion, 0);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            default:
                ToggleStateCollector collector2 = new ToggleStateCollector(this.viewModel, completion, 1);
                collector2.enabled = ((Boolean) value).booleanValue();
                return collector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // `invokeSuspend` never returns the suspended marker, so its result is dropped and Unit is
        // always returned.
        Boolean value = (Boolean) obj;
        switch (this.variant) {
            case 0:
                ((ToggleStateCollector) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ToggleStateCollector) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object updated;
        Object obj2;
        switch (this.variant) {
            case 0:
                boolean enabled = this.enabled;
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(obj);
                StateFlowImpl stateFlow = this.viewModel.state;
                // Retry until the compare-and-set of the updated state succeeds.
                while (true) {
                    obj2 = stateFlow.getValue();
                    DebugState installDefaults = (DebugState) obj2;
                    // Each attempt copies the freshly read state. With enabled=true the first slot
                    // gets true, and the other arguments with mask 62 are passed unchanged on
                    // every retry.
                    updated = DebugState.copy(installDefaults, enabled, false, false, null, false, null, 62);
                    // This fails when another writer replaced the value after getValue. The loop
                    // then rereads, so the other writer's change is kept rather than overwritten.
                    if (stateFlow.compareAndSet(obj2, updated)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                boolean enabled2 = this.enabled;
                Object coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StateFlowImpl stateFlow2 = this.viewModel.state;
                while (true) {
                    obj2 = stateFlow2.getValue();
                    DebugState installDefaults2 = (DebugState) obj2;
                    boolean flag2 = false;
                    // The second variant fixes the first slot to false, puts the flag in the
                    // second slot, and passes mask 61 instead of 62.
                    updated = DebugState.copy(installDefaults2, flag2, enabled2, false, null, false, null, 61);
                    if (stateFlow2.compareAndSet(obj2, updated)) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
