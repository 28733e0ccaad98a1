/*
 * Turns a Compose focus-change callback into a write to a boolean MutableState, so anything that
 * reads that state updates when focus moves.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.iptv.ComposeUtils;

/** Stores the focus flag of the received focus state. */
public final class FocusStateSetter implements Function1 {
    public final MutableState<Boolean> focusState;

    public FocusStateSetter(MutableState<Boolean> mutableState) {
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FocusState; any other type fails the cast with
        // ClassCastException.
        Boolean focused = ComposeUtils.focusedBoolean((FocusState) obj, "it");
        this.focusState.setValue(focused);
        return Unit.INSTANCE;
    }
}
