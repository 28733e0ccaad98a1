/*
 * Handles a button shown when playback ends. It records the chosen PlaybackEndedAction in shared
 * state and then calls onSelected.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackEndedActionHandler implements Function0 {
    public final int actionId;
    public final Function0 onSelected;
    /**
     * Holds the last action chosen through this handler. Other code can read it once onSelected
     * has been told.
     */
    public final MutableState selectedAction;

    public PlaybackEndedActionHandler(Function0 onSelected, MutableState selectedAction, int actionId) {
        this.actionId = actionId;
        this.onSelected = onSelected;
        this.selectedAction = selectedAction;
    }

    @Override
    public final Object invoke() {
        // 0 = replay, 1 = back, anything else = home
        switch (this.actionId) {
            case 0:
                // The state is set before onSelected runs, so anything onSelected reads from
                // selectedAction already holds the new action.
                this.selectedAction.setValue(PlaybackEndedAction.Replay);
                this.onSelected.invoke();
                return Unit.INSTANCE;
            case 1:
                this.selectedAction.setValue(PlaybackEndedAction.ExitToDetails);
                this.onSelected.invoke();
                return Unit.INSTANCE;
            default:
                this.selectedAction.setValue(PlaybackEndedAction.ExitToHome);
                this.onSelected.invoke();
                return Unit.INSTANCE;
        }
    }
}
