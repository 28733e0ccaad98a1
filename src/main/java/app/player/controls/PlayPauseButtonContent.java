/*
 * Re-invokes PlayerControlComposables.PlayPauseButton with the play state, click callback, enabled
 * flag and modifier captured at construction, for a Compose caller that passes a Composer and a
 * boxed int. The int is unboxed and ignored, and the flags passed on derive from the stored
 * changed value.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.player.components.PlayerControlComposables;

/**
 * Content for VOD controls play/pause button.
 */
public final class PlayPauseButtonContent implements I3.e_2 {
    public final boolean isPlaying;
    public final I3.a_2 onPlayPauseClick;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final int changed;

    public PlayPauseButtonContent(boolean isPlaying, I3.a_2 onPlayPauseClick,
            boolean isEnabled, Modifier modifier, int changed) {
        this.isPlaying = isPlaying;
        this.onPlayPauseClick = onPlayPauseClick;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object node, Object scope) {
        Composer $composer = (Composer) node;
        ((Number) scope).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored changed of 0 is
        // sent on as the update of 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        PlayerControlComposables.PlayPauseButton(
                isPlaying,
                onPlayPauseClick,
                isEnabled,
                modifier,
                $composer,
                $changed
        );
        return v3.n_2.a;
    }
}
