/*
 * Click callback that updates two Compose states; the constructor's int picks one of three actions
 * in invoke, and any value other than 0 or 1 takes the default action.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;

import common.NoResult;

public final class PlayerToggleAction2 implements callbacks.ClickAction {
    public final int kind;
    public final androidx.compose.runtime.MutableState toggleState;
    public final androidx.compose.runtime.MutableState flagState;

    public PlayerToggleAction2(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.toggleState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // kind picks which of the merged click handlers runs
        switch (this.kind) {
            case 0:
                // Kind 0 and the default branch need a Boolean in toggleState or the cast fails;
                // for example, false becomes true, with flagState set to TRUE here and to FALSE in
                // the default branch.
                this.toggleState.setValue(!(Boolean) this.toggleState.getValue());
                this.flagState.setValue(Boolean.TRUE);
                return NoResult.INSTANCE;
            case 1:
                // In this branch toggleState holds text, so the field is cleared to an empty
                // string, and the flag is lowered through the screen's setDismissFlag helper.
                this.toggleState.setValue("");
                PlayerScreenKt.setDismissFlag(this.flagState, false);
                return NoResult.INSTANCE;
            default:
                this.toggleState.setValue(!(Boolean) this.toggleState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                return NoResult.INSTANCE;
        }
    }
}
