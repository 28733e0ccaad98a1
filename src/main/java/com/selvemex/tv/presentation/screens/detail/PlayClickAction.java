/*
 * Handles a play click by routing on the loaded content. Series content hands its id to
 * onSeriesClick. Other content with more than one available stream first sets the local
 * showStreamPicker flag, then asks the view model to show its picker. Anything else plays the id
 * directly through onPlay, with null as the second argument and TRUE as the third.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.domain.model.ContentType;
import com.selvemex.tv.domain.model.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayClickAction implements Function0 {

    public final UiState uiState;
    public final Function1 onSeriesClick;
    public final DetailViewModel viewModel;
    public final Function3 onPlay;
    public final State streamPickerState;
    public final MutableState showStreamPicker;

    public PlayClickAction(UiState uiState, Function1 onSeriesClick,
                           DetailViewModel viewModel, Function3 onPlay,
                           State streamPickerState, MutableState showStreamPicker) {
        this.uiState           = uiState;
        this.onSeriesClick     = onSeriesClick;
        this.viewModel         = viewModel;
        this.onPlay            = onPlay;
        this.streamPickerState = streamPickerState;
        this.showStreamPicker  = showStreamPicker;
    }

    @Override
    public final Object invoke() {

        // uiState must be a UiState.Success when this runs; any other state makes the cast throw
        // ClassCastException.
        UiState.Success success = (UiState.Success) uiState;
        if (((ContentDetails) success.getData()).getType() == ContentType.SERIES) {
            String id = ((ContentDetails) success.getData()).getId();
            onSeriesClick.invoke(id);
        } else if (((DetailUiState) streamPickerState.getValue()).getAvailableStreams().size() > 1) {
            Boolean bool = Boolean.TRUE;
            showStreamPicker.setValue(bool);
            viewModel.showStreamPicker();
        } else {
            String id2 = ((ContentDetails) success.getData()).getId();
            Boolean bool2 = Boolean.TRUE;
            onPlay.invoke(id2, null, bool2);
        }
        return Unit.INSTANCE;
    }
}
