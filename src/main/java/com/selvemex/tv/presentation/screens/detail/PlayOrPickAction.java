/*
 * Holds two click handlers chosen by kind, and what each field holds depends on that choice. Kind
 * 0 routes a play click like PlayClickAction, but sets no local picker flag and passes FALSE as
 * the last play argument. Any other kind restarts playback: it clears one state, zeroes a long
 * state, asks the PlayerViewModel to replay from the beginning, sets a tracker flag and bumps a
 * counter, in that order.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.domain.model.ContentType;
import com.selvemex.tv.domain.model.UiState;
import com.selvemex.tv.presentation.screens.player.ComposeStateUtils;
import com.selvemex.tv.presentation.screens.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayOrPickAction implements Function0 {

    /**
     * Field names fit kind 0. In the other branch, uiState holds the PlayerViewModel,
     * showStreamPicker and playAction hold MutableStates, viewModel holds a MutableLongState and
     * streamPickerState holds a MutableIntState.
     */
    public final Object uiState;
    public final Object showStreamPicker;
    public final Object viewModel;
    public final Object playAction;
    public final State streamPickerState;
    public final int kind;

    public PlayOrPickAction(Object obj, Object obj2, Object obj3, Object obj4, State state, int i) {
        this.kind              = i;
        this.uiState           = obj;
        this.showStreamPicker  = obj2;
        this.viewModel         = obj3;
        this.playAction        = obj4;
        this.streamPickerState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Requires a UiState.Success; any other state throws ClassCastException here.
                UiState.Success success = (UiState.Success) (UiState) this.uiState;
                if (((ContentDetails) success.getData()).getType() == ContentType.SERIES) {
                    String id = ((ContentDetails) success.getData()).getId();
                    ((Function1) this.showStreamPicker).invoke(id);
                } else if (((DetailUiState) this.streamPickerState.getValue()).getAvailableStreams().size() > 1) {
                    ((DetailViewModel) this.viewModel).showStreamPicker();
                } else {
                    String id2 = ((ContentDetails) success.getData()).getId();
                    Boolean bool = Boolean.FALSE;
                    ((Function3) this.playAction).invoke(id2, null, bool);
                }
                return Unit.INSTANCE;
            default:
                ((MutableState) this.showStreamPicker).setValue(null);
                ((MutableLongState) this.viewModel).setLongValue(0L);
                ((PlayerViewModel) this.uiState).replayFromBeginning();
                ComposeStateUtils.setTrackerFlag((MutableState) this.playAction, true);
                MutableIntState currentIndex = (MutableIntState) this.streamPickerState;
                // Adds one to the current value after the other resets have run; for example, 3
                // becomes 4.
                currentIndex.setIntValue(currentIndex.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
