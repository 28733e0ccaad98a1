/*
 * Coroutine bodies that apply a Boolean setting to a DetailViewModel. invoke receives the new
 * Boolean, builds a fresh instance through create with enabled set to it, runs invokeSuspend
 * directly and returns Unit, discarding that call's result. Kind 1 stores the value in the view
 * model's settingFlag field. Every other kind updates one Boolean field of the ErrorReporter held
 * in viewModel.state through a compare-and-set retry loop, so concurrent updates to other fields
 * are not lost.
 */
package app.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the field to update: 0 flagFocused, 1 settingFlag, 2 flagEnabled, 3 flagExpanded, 4
     * flagVisible, 5 flagCompact, and any other value flagAuto.
     */
    public final int kind;

    /**
     * The value to apply. Only create sets it, so an instance made only through the constructor
     * applies false.
     */
    public boolean enabled;

    /**
     * Shared by every copy made through create, so all copies write to the same view model and
     * state flow.
     */
    public final DetailViewModel viewModel;

    public SettingFlagSuspend(int kind, DetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The first argument must be a non-null Boolean because it is unboxed before create; a null
     * fails with NullPointerException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean flag = (Boolean) o;
        Continuation continuation = (Continuation) o1;
        switch (this.kind) {
            case 0: {
                boolean booleanValue = flag.booleanValue();
                // Boolean.valueOf boxes the unboxed flag again, so create always receives a
                // Boolean even though its parameter is typed Object.
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped. No branch suspends, so the update has
                // already run when Unit is returned.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                boolean booleanValue = flag.booleanValue();
                SettingFlagSuspend lambda = (SettingFlagSuspend) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Makes a new instance with the same view model and the given continuation, then copies the
     * Boolean argument into enabled; obj must be a Boolean.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(0, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 1: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(1, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 2: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(2, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 3: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(3, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 4: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(4, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 5: {
                SettingFlagSuspend lambda = new SettingFlagSuspend(5, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            default: {
                // Any kind outside 0 to 5 is normalised to 6 here, so later copies take the
                // flagAuto branch.
                SettingFlagSuspend lambda = new SettingFlagSuspend(6, this.viewModel, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
        }
    }

    /**
     * Reads enabled before rethrowing any failure carried by obj, then writes it to the field
     * chosen by kind.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DetailViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                // Retry loop: read the current state, build the replacement from that same
                // snapshot, and publish it only if the flow still holds the snapshot. If another
                // writer changed the state in between, compareAndSet returns false and the loop
                // starts over with the newer value.
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // When the flag already equals enabled, next stays the current object, and
                    // compareAndSet with that same value succeeds without producing a different
                    // state.
                    if (next.flagFocused != enabled) {
                        // Builds the replacement from current through ErrorReporter.copy$default,
                        // with enabled placed in one argument slot. The other literal arguments
                        // and the two trailing ints are passed as given and differ between
                        // branches together with the slot used, so edit them only as a set.
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, false, false, null, null, enabled, false,
                                null, null, null, null, false, null, null, false, -8388609, 3);
                    }
                    // The loop exits only after a successful publish; a failed compare-and-set
                    // returns to the top of the loop.
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
            case 1: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                // A plain field write with no loop or comparison. It does not touch the state
                // flow, so observers of viewModel.state see no change.
                viewModel.settingFlag = enabled;
                return unit;
            }
            case 2: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // Same retry loop as kind 0, applied to flagEnabled; the copy call puts
                    // enabled in a different argument slot and uses its own trailing int.
                    if (next.flagEnabled != enabled) {
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, enabled, null, null, null, null, false, false,
                                false, false, false, null, null, false, false, false, null, null, false, false,
                                null, null, null, null, false, null, null, false, -65, 3);
                    }
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
            case 3: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // Same pattern, applied to flagExpanded.
                    if (next.flagExpanded != enabled) {
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, enabled, false, false, null, null, false, false,
                                null, null, null, null, false, null, null, false, -262145, 3);
                    }
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
            case 4: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // Same pattern, applied to flagVisible.
                    if (next.flagVisible != enabled) {
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, enabled, null, null, false, false, false, null, null, false, false,
                                null, null, null, null, false, null, null, false, -32769, 3);
                    }
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
            case 5: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // Same pattern, applied to flagCompact.
                    if (next.flagCompact != enabled) {
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, enabled, false, null, null, false, false,
                                null, null, null, null, false, null, null, false, -524289, 3);
                    }
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
            default: {
                boolean enabled = this.enabled;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ErrorReporter current = (ErrorReporter) value;
                    ErrorReporter next = current;
                    // Same pattern, applied to flagAuto; reached by kind 6 and by any other value
                    // not matched above.
                    if (next.flagAuto != enabled) {
                        next = ErrorReporter.copy$default(next, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, false, false, null, null, false, enabled,
                                null, null, null, null, false, null, null, false, -16777217, 3);
                    }
                    // compareAndSet checks against the value read at the top of this pass, so a
                    // write by another coroutine since then forces a retry even when the flag was
                    // already equal.
                    if (stateFlow.compareAndSet(value, next)) {
                        return unit;
                    }
                }
            }
        }
    }
}
