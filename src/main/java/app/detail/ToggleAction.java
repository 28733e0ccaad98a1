/*
 * Gives a press one of two outcomes, depending on a shared state. In the conditional variants, a
 * true state means the press only resets it and the action waits for a later press. The one
 * MutableState is the only coordination, and the variant picks between the conditional and
 * unconditional forms.
 */
package app.detail;

import app.player2.PickerMode;
import app.slots.MutableState;
import functions.Function0;
import result.Unit;

/** Closes an open toggle if set, otherwise runs the action; variants 3 and 5 always run it. */
public final class ToggleAction implements Function0 {
    public final Function0 $action;
    public final int $variant;
    /**
     * Holds a Boolean for the conditional variants, which cast the value to Boolean, so a null or
     * other type there throws; variant 5 writes a PickerMode into it instead.
     */
    public final MutableState $toggle;

    public ToggleAction(Function0 action, MutableState toggle, int variant) {
        this.$variant = variant;
        this.$action = action;
        this.$toggle = toggle;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // Variants 0, 1, 2, 4, 6, 7 and any unknown value share this form: a press while
                // the toggle is true only clears it, and the action runs on a later press once the
                // toggle reads false.
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // Variant 3 clears the toggle first and then runs the action, so the action always
                // sees false.
                this.$toggle.setValue(Boolean.FALSE);
                this.$action.invoke();
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                // Variant 5 stores PickerMode.PICK_LINE before the action, so the action sees that
                // mode.
                this.$toggle.setValue(PickerMode.PICK_LINE);
                this.$action.invoke();
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.$toggle.getValue()).booleanValue()) {
                    this.$toggle.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
