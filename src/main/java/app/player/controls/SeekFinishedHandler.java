/*
 * Ends a seek: it clears the isSeeking flag, converts the slider fraction to milliseconds and
 * reports the result through onSeekChange.
 */
package app.player.controls;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

/**
 * Handles seek finished and performs actual seek.
 */
public final class SeekFinishedHandler implements I3.a_2 {
    public final long durationMs;
    public final I3.c_2 onSeekChange;
    public final MutableState isSeeking;
    public final MutableFloatState sliderValue;

    public SeekFinishedHandler(long durationMs,
            I3.c_2 onSeekChange,
            MutableState isSeeking,
            MutableFloatState sliderValue) {
        this.durationMs = durationMs;
        this.onSeekChange = onSeekChange;
        this.isSeeking = isSeeking;
        this.sliderValue = sliderValue;
    }

    @Override
    public Object invoke() {
        // The flag is cleared before the callback runs.
        isSeeking.setValue(Boolean.valueOf(false));
        // The product is taken in float and truncated to long; for example, slider 0.25 with
        // durationMs 3600000 gives 900000.
        Long positionMs = Long.valueOf((long) (sliderValue.getFloatValue() * ((float) durationMs)));
        onSeekChange.invoke(positionMs);
        return v3.n_2.a;
    }
}
