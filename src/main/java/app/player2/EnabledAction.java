/*
 * Either computes a boolean or flips a value through a callback, depending on which constructor
 * built it. The same two boolean fields carry different flags in each variant.
 */
package app.player2;

import app.slots.ComposerKt;
import app.slots.MutableState;
import fn.Function0;
import fn.Function1;
import result.Unit;

public final class EnabledAction implements Function0<Object> {
    public final int variant;
    public final boolean allowSkip;
    public final Object source;
    public final boolean speed;

    public EnabledAction(boolean allowSkip, boolean speed, MutableState highSpeed) {
        this.variant = 0;
        this.allowSkip = allowSkip;
        this.speed = speed;
        this.source = highSpeed;
    }

    public EnabledAction(boolean canGoBack, Function1<? super Boolean, Unit> onEnabledChange, boolean canGoForward) {
        this.variant = 1;
        this.allowSkip = canGoBack;
        this.source = onEnabledChange;
        this.speed = canGoForward;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState state = (MutableState) this.source;
                // Variant 0 is true only when speed holds and either the controls are visible or
                // allowSkip is set. Example: with the controls hidden and allowSkip false, the
                // result is false whatever speed is.
                return ComposerKt.boxBoolean((((PlayerUiState) state.getValue()).getControlsVisible() || this.allowSkip) && this.speed);
            default:
                Function1 onSkipChange = (Function1) this.source;
                // Variant 1: allowSkip holds canGoBack and speed holds canGoForward. When
                // canGoBack is true, the callback receives the negation of canGoForward; otherwise
                // nothing is called.
                if (this.allowSkip) {
                    onSkipChange.invoke(Boolean.valueOf(!this.speed));
                }
                return Unit.INSTANCE;
        }
    }
}
