/*
 * Four coroutine bodies, selected by `variant`, each check the captured `enabled` value once and
 * may write the captured MutableState. Variants 0 and 3 set the state to false when not enabled,
 * and variant 1 does the same through PlayerComposablesKt.setToggleState. Variant 2 instead writes
 * an empty string when enabled. No body suspends, so a launch runs to completion at once.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import app.catalog3.MetaPreviewCardKt;
import app.player2.PlayerComposablesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0, 1 and 2 select their own bodies; any other value behaves as 3.
     */
    public final int variant;
    /**
     * Fixed at construction, so the body acts on the value captured when this effect instance was
     * created, not on a later one.
     */
    public final boolean enabled;
    /**
     * Holds a Boolean for variants 0, 1 and 3 and a String for variant 2.
     */
    public final MutableState flag;

    public FlagResetAction(boolean enabled, MutableState flag, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance for the new continuation. Any unknown
        // variant is normalized to 3.
        switch (this.variant) {
            case 0:
                return new FlagResetAction(this.enabled, this.flag, continuation, 0);
            case 1:
                return new FlagResetAction(this.enabled, this.flag, continuation, 1);
            case 2:
                return new FlagResetAction(this.enabled, this.flag, continuation, 2);
            default:
                return new FlagResetAction(this.enabled, this.flag, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (this.variant) {
            case 0:
                // Each invoke builds and runs a fresh instance, so repeated launches share no
                // coroutine state. Unit is returned whatever the body did.
                FlagResetAction createException = (FlagResetAction) create((CoroutineScope) obj, (Continuation) obj1);
                Unit unit = Unit.INSTANCE;
                createException.invokeSuspend(unit);
                return unit;
            case 1:
                FlagResetAction createException2 = (FlagResetAction) create((CoroutineScope) obj, (Continuation) obj1);
                Unit unit2 = Unit.INSTANCE;
                createException2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlagResetAction createException3 = (FlagResetAction) create((CoroutineScope) obj, (Continuation) obj1);
                Unit unit3 = Unit.INSTANCE;
                createException3.invokeSuspend(unit3);
                return unit3;
            default:
                FlagResetAction createException4 = (FlagResetAction) create((CoroutineScope) obj, (Continuation) obj1);
                Unit unit4 = Unit.INSTANCE;
                createException4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Example: enabled false writes false, and enabled true leaves the state alone.
                if (!this.enabled) {
                    this.flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 1:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!this.enabled) {
                    // Same rule as variant 0, but the write goes through the toggle helper instead
                    // of setValue.
                    PlayerComposablesKt.setToggleState(this.flag, false);
                }
                return Unit.INSTANCE;

            case 2:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The condition is inverted here: the string is cleared only while enabled is
                // true.
                if (this.enabled) {
                    this.flag.setValue("");
                }
                return Unit.INSTANCE;

            default:
                CoroutineSingletons coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same rule as variant 0: the flag is reset to false only when not enabled.
                if (!this.enabled) {
                    Object yearRegex = MetaPreviewCardKt.YEAR_REGEX;
                    this.flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
