/*
 * Handles each slider move by storing the new fraction, setting isSeeking to true and recording a
 * tentative position in seekPositionMs, without calling any seek callback. When
 * SeekFinishedHandler is given the same sliderValue and isSeeking states, it later reads that
 * fraction and performs the seek.
 */
package app.player.controls;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

/**
 * Handles slider value change during seeking.
 */
public final class SliderValueHandler implements I3.c_2 {
    public final long maxDurationMs;
    public final MutableFloatState sliderValue;
    public final MutableState isSeeking;
    public final MutableLongState seekPositionMs;

    public SliderValueHandler(long maxDurationMs,
            MutableFloatState sliderValue,
            MutableState isSeeking,
            MutableLongState seekPositionMs) {
        this.maxDurationMs = maxDurationMs;
        this.sliderValue = sliderValue;
        this.isSeeking = isSeeking;
        this.seekPositionMs = seekPositionMs;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a Float; any other type throws ClassCastException.
        float floatValue = ((Float) value).floatValue();
        sliderValue.setFloatValue(floatValue);
        isSeeking.setValue(Boolean.valueOf(true));
        seekPositionMs.setLongValue((long) (floatValue * ((float) maxDurationMs)));
        return v3.n_2.a;
    }
}
