/*
 * Re-invokes PlayerControlComposables.SeekBar with the position, duration, buffered amount, seek
 * step, controls mode, the seek, previous and next callbacks, and a modifier, all captured at
 * construction. A Compose caller passes a Composer and a boxed int that is unboxed and ignored.
 * The flags sent on are the stored changed value with bit 0 set, passed through
 * updateChangedFlags.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.player.components.PlayerControlComposables;

/**
 * Content for VOD controls seek bar.
 */
public final class SeekBarContent implements I3.e_2 {
    public final long positionMs;
    public final long durationMs;
    /**
     * Boxed Long, so it may be null; it is handed to SeekBar unchanged.
     */
    public final Long bufferedMs;
    public final long seekStepMs;
    public final int controlsMode;
    public final I3.c_2 onSeekChange;
    public final I3.a_2 onPrevious;
    public final I3.a_2 onNext;
    public final Modifier modifier;
    public final int changed;

    public SeekBarContent(long positionMs, long durationMs, Long bufferedMs, long seekStepMs,
            int controlsMode, I3.c_2 onSeekChange,
            I3.a_2 onPrevious, I3.a_2 onNext, Modifier modifier, int changed) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedMs = bufferedMs;
        this.seekStepMs = seekStepMs;
        this.controlsMode = controlsMode;
        this.onSeekChange = onSeekChange;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object node, Object scope) {
        Composer $composer = (Composer) node;
        ((Number) scope).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // The argument order must match SeekBar's parameter list, since several arguments share
        // the long or I3.a_2 type and a swap would still compile.
        PlayerControlComposables.SeekBar(
                positionMs,
                durationMs,
                bufferedMs,
                seekStepMs,
                controlsMode,
                onSeekChange,
                onPrevious,
                onNext,
                modifier,
                $composer,
                $changed
        );
        return v3.n_2.a;
    }
}
