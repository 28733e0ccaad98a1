/*
 * Draws the centre play/pause icon in white at 42 dp. While playing it uses the Pause vector with
 * the player_pause description, and otherwise the PlayArrow vector with player_play. Unlike the
 * singleton icons it carries isPlaying, so each state needs its own instance. When the change
 * flags and the composer allow skipping, nothing is redrawn.
 */
package app.player.controls;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PauseKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import com.selvemex.tv.AppResources;

/** Composable wrapper for play/pause icon. */
public final class CenterPlayPauseIcon implements I3.e_2 {
    /**
     * Fixed at construction: true selects Pause with player_pause, and false selects PlayArrow
     * with player_play.
     */
    public final boolean isPlaying;

    public CenterPlayPauseIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    // Composable lambda wrapper for Icon with play/pause drawable and content description.
    @Override
    public Object invoke(Object node, Object scope) {
        Composer $composer = (Composer) node;
        int $changed = ((Number) scope).intValue();

        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(865528956, $changed, -1, "com.selvemex.tv.presentation.screens.player.components.VODCenterControls.<anonymous>.<anonymous> (VODPlayerControls.kt:430)");
            }

            ImageVector icon = this.isPlaying
                    ? PauseKt.getPause(Icons.Rounded.INSTANCE)
                    : PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);

            // contentDesc = if isPlaying then R.string.player_pause else R.string.player_play,
            // each branch in its own replace group
            int contentDescId;
            if (this.isPlaying) {
                // Each branch opens a replace group with its own key, so switching isPlaying
                // replaces the string lookup's group rather than reusing the other branch's slot.
                $composer.startReplaceGroup(263071837);
                contentDescId = AppResources.string.player_pause;
            } else {
                $composer.startReplaceGroup(263073212);
                contentDescId = AppResources.string.player_play;
            }

            String contentDesc = StringResources_androidKt.stringResource(contentDescId, $composer, 0);
            // One endReplaceGroup closes whichever group was opened; it sits after stringResource
            // so that the lookup stays inside that group.
            $composer.endReplaceGroup();
            Modifier.Companion modifierAny = Modifier.Companion;
            // 42 dp, larger than the 24 to 28 dp toolbar icons.
            Modifier modifier = SizeKt.size_3ABfNKs(modifierAny, Dp.constructor_impl(42));
            long longValue = Color.Companion.getWhite_0d7_KjU();

            IconKt.Icon_ww6aTOc(icon, contentDesc, modifier, longValue, $composer, 3456, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return v3.n_2.a;
    }
}
