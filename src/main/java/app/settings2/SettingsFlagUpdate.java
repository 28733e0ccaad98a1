/*
 * Applies one boolean toggle to the settings UI state. Each instance is a two-argument suspend
 * lambda, and its stateIndex (0–17, with anything else treated as 18) picks which boolean argument
 * of SettingsState.copy$default receives the incoming Boolean. invoke boxes the argument and asks
 * create for a fresh instance of the same variant that carries that value in enabled. It then runs
 * invokeSuspend on that instance directly, with Unit as the resume value. invokeSuspend reads
 * viewModel.mutableUiState, builds a copy with one field changed and commits it with a
 * compare-and-set retry loop, finishing with Unit without ever suspending.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import support.ResultSupport;

/**
 * One class serves all nineteen variants, and behaviour differs only by stateIndex. create maps
 * every unlisted index to 18, so a new variant added only to invokeSuspend would be rewritten to
 * 18 whenever create builds it.
 */
public final class SettingsFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because create assigns it after construction. It holds the Boolean from the
     * lambda's first argument and is read once at the start of invokeSuspend.
     */
    public boolean enabled;
    /**
     * Fixed per instance and passed on by create, except that any value outside 0–17 becomes 18
     * there.
     */
    public final int stateIndex;
    /**
     * Owner of mutableUiState, shared with every instance that create spawns, so all writes land
     * in the same flow.
     */
    public final HomeViewModel viewModel;

    public SettingsFlagUpdate(HomeViewModel viewModel, Continuation continuation, int stateIndex) {
        // Arity 2 tells the SuspendLambda base that this lambda takes two parameters: the Boolean
        // and the Continuation.
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.viewModel = viewModel;
    }

    /**
     * Builds the instance that actually runs: same viewModel and variant, the caller's
     * continuation as completion, and obj unboxed into enabled. This receiver is never modified,
     * so it can be reused for further calls.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsFlagUpdate update;
        // Every branch does the same work except for the stateIndex it passes on. The cast throws
        // ClassCastException if obj is not a Boolean, and unboxing a null Boolean throws
        // NullPointerException.
        switch (this.stateIndex) {
            case 0:
                // Example: a variant-0 instance given Boolean.TRUE returns a new instance with
                // stateIndex 0, enabled true and the supplied continuation.
                update = new SettingsFlagUpdate(this.viewModel, continuation, 0);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 1:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 1);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 2:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 2);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 3:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 3);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 4:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 4);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 5:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 5);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 6:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 6);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 7:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 7);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 8:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 8);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 9:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 9);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 10:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 10);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 11:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 11);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 12:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 12);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 13:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 13);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 14:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 14);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 15:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 15);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 16:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 16);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            case 17:
                update = new SettingsFlagUpdate(this.viewModel, continuation, 17);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
            default:
                // Index 18, any larger index and any negative index all arrive here and are fixed
                // to 18, which invokeSuspend handles in its default branch.
                update = new SettingsFlagUpdate(this.viewModel, continuation, 18);
                update.enabled = ((Boolean) obj).booleanValue();
                return update;
        }
    }

    /**
     * Entry point used when the lambda is called. It never runs its own invokeSuspend; it always
     * delegates to a freshly created instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches are identical: the argument is unboxed and reboxed, create yields a new
        // instance, and its invokeSuspend runs at once. Since invokeSuspend never returns
        // COROUTINE_SUSPENDED, a normal return is always Unit.INSTANCE.
        switch (this.stateIndex) {
            case 0:
                // obj2 must be a Continuation. It becomes the completion of the new instance, not
                // of this one.
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsFlagUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Each variant sets one boolean of the settings state and retries until the atomic swap succeeds;
    // the last copy argument marks which fields keep their current value.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Cases differ only in which argument slot of copy$default carries enabled and which mask
        // bit is cleared. Slots are counted from 0 after settingsState, so 27 slots end before the
        // mask. A mask of 134217727 would keep all 27 current values, so each mask here is that
        // value minus 2 to the power of the target slot.
        switch (this.stateIndex) {
            // Variant 0 targets slot 10: 134217727 − 1024 = 134216703, so only the eleventh
            // argument takes enabled.
            case 0: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure result. On the path through invoke the
                // value is Unit, so execution continues.
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                // Read-modify-write loop. If another writer replaces the state between getValue
                // and compareAndSet, compareAndSet returns false and the copy is rebuilt from the
                // newer value, so neither update is lost.
                do {
                    value = flow.getValue();
                    // Throws ClassCastException if anything other than a SettingsState is ever
                    // stored in the flow.
                    SettingsState settingsState = (SettingsState) value;
                    // The placeholder false, null and 0 values in the other slots are ignored
                    // because their mask bits remain set.
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, enabled, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134216703);
                    // When the field already equals enabled, the copy equals the current state, so
                    // the existing instance is stored back and the flow keeps the same reference.
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                // Reached without suspending, and invoke returns this value directly.
                return Unit.INSTANCE;
            }
            // Variant 1 targets slot 11, right after variant 0's: 134217727 − 2048 = 134215679, so
            // bit 11 is the only cleared bit.
            case 1: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    // Cast on every pass, because the value re-read after a failed compareAndSet
                    // may be a different object.
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, enabled, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134215679);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 2 targets slot 12: 134217727 − 4096 = 134213631. Variants 0–5 cover the
            // consecutive slots 10–15, each mask dropping the next power of two.
            case 2: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, enabled, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134213631);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 3 targets slot 13: 134217727 − 8192 = 134209535. Two variants running at
            // once on different slots both survive, because the later commit is rebuilt on top of
            // the earlier one.
            case 3: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, enabled, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134209535);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 4 targets slot 14: 134217727 − 16384 = 134201343, leaving slot 14 as the
            // only argument taken from enabled.
            case 4: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, enabled, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134201343);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 5 targets slot 15, the last of the run of twelve booleans that starts at
            // slot 4: 134217727 − 32768 = 134184959.
            case 5: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, enabled,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134184959);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 6 skips slot 16, the int argument that no variant writes, and targets slot
            // 17: 134217727 − 131072 = 134086655. Bit 16 stays set, so that int keeps its current
            // value.
            case 6: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, enabled, false, null, 0, 0, 0, false, false, false, false, 134086655);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 7 targets slot 18, the boolean just before the null at slot 19: 134217727 −
            // 262144 = 133955583.
            case 7: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, enabled, null, 0, 0, 0, false, false, false, false, 133955583);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 8 targets slot 1, the only boolean among the first four arguments: 134217727
            // − 2 = 134217725. Slots 0, 2 and 3 pass null but keep their current values because
            // their bits remain set.
            case 8: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, enabled, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217725);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 9 targets slot 23, the first of the four trailing booleans after the ints at
            // slots 20–22: 134217727 − 8388608 = 125829119.
            case 9: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, enabled, false, false, false, 125829119);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 10 targets slot 24: 134217727 − 16777216 = 117440511.
            case 10: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, enabled, false, false, 117440511);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 11 targets slot 25: 134217727 − 33554432 = 100663295.
            case 11: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, enabled, false, 100663295);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 12 targets slot 26, the last argument before the mask: 134217727 − 67108864
            // = 67108863, which is 2 to the 26th minus one, with every lower bit set.
            case 12: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, enabled, 67108863);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 13 targets slot 4, the start of the boolean run: 134217727 − 16 = 134217711.
            // Variants 13–17 and the default fill slots 4–9, so together with variants 0–5 every
            // slot from 4 to 15 has exactly one writer.
            case 13: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            enabled, false, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217711);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 14 targets slot 5: 134217727 − 32 = 134217695.
            case 14: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, enabled, false, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217695);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 15 targets slot 6: 134217727 − 64 = 134217663.
            case 15: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, enabled, false, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217663);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 16 targets slot 7: 134217727 − 128 = 134217599.
            case 16: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, enabled, false, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217599);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Variant 17 targets slot 8: 134217727 − 256 = 134217471.
            case 17: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, enabled, false, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217471);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            }
            // Index 18, and any stateIndex not matched above, lands here and targets slot 9:
            // 134217727 − 512 = 134217215. Because create also turns unknown indices into 18,
            // every instance it builds reaches a defined slot.
            default: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultSupport.throwOnFailure(obj);
                MutableStateFlow flow = this.viewModel.mutableUiState;
                Object value;
                SettingsState copy;
                do {
                    value = flow.getValue();
                    SettingsState settingsState = (SettingsState) value;
                    copy = SettingsState.copy$default(settingsState, null, false, null, null,
                            false, false, false, false, false, enabled, false, false, false, false, false, false,
                            0, false, false, null, 0, 0, 0, false, false, false, false, 134217215);
                    if (copy.equals(settingsState)) {
                        copy = settingsState;
                    }
                } while (!flow.compareAndSet(value, copy));
                // Like every branch, this finishes with Unit. Exceptions from throwOnFailure or
                // the casts propagate to the caller of invoke.
                return Unit.INSTANCE;
            }
        }
    }
}
