/*
 * Seeks playback by a fixed offset through PlayerScreenKt.seekByOffset. It passes along the shared
 * overlay, seeking, position, count and pending state holders, so all seek state is updated in
 * that one function.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import functions.ClickAction;
import lang.Unit;

public final class SeekAction implements ClickAction {
    /**
     * 0 seeks with an offset of -10000; every other value, such as 1, seeks with +10000.
     */
    public final int seekDirection;
    public final boolean isVisible;
    public final State overlayState;
    public final MutableState seekingState;
    public final MutableLongState seekPosition;
    public final MutableIntState seekCount;
    public final MutableState pendingState;
    public final MutableIntState pendingSeconds;

    public SeekAction(final boolean isVisible, final State overlayState, final MutableState seekingState, final MutableLongState seekPosition, final MutableIntState seekCount, final MutableState pendingState, final MutableIntState pendingSeconds, final int seekDirection) {
        this.seekDirection = seekDirection;
        this.isVisible = isVisible;
        this.overlayState = overlayState;
        this.seekingState = seekingState;
        this.seekPosition = seekPosition;
        this.seekCount = seekCount;
        this.pendingState = pendingState;
        this.pendingSeconds = pendingSeconds;
    }

    @Override
    public final Object invoke() {
        switch (this.seekDirection) {
            default: {
                // The offset is the last argument, and its sign alone sets the direction, with the
                // same magnitude both ways.
                PlayerScreenKt.seekByOffset(this.isVisible, this.overlayState, this.seekingState, this.seekPosition, this.seekCount, this.pendingState, this.pendingSeconds, 10000L);
                return Unit.INSTANCE;
            }
            case 0: {
                PlayerScreenKt.seekByOffset(this.isVisible, this.overlayState, this.seekingState, this.seekPosition, this.seekCount, this.pendingState, this.pendingSeconds, -10000L);
                return Unit.INSTANCE;
            }
        }
    }
}
