/*
 * Draws a 28 dp white icon for a play/pause button, using a value captured when the instance is
 * built. Each branch runs inside its own replace group, which the composer uses to tell the two
 * label lookups apart.
 */
package app.player.controls;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import callbacks.ComposableContent;
import com.selvemex.tv.AppResources;
import kotlin.Unit;

public final class PlayPauseIcon implements ComposableContent {
    /**
     * A plain captured value, not state, so showing the other icon needs a new instance.
     */
    public final boolean isPlaying;

    public PlayPauseIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two bits equal 2 and the composer permits skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(753254527, intValue, -1, "com.selvemex.tv.presentation.screens.player.components.LiveTVBottomControls.<anonymous>.<anonymous>.<anonymous> (LiveTVPlayerControls.kt:306)");
            }
            boolean playing = isPlaying;
            Icons.Filled filled = Icons.INSTANCE.getDefault();
            // While playing, the pause icon is shown, so the icon shows the action a press will
            // take.
            ImageVector vector = playing ? PauseKt.getPause(filled) : PlayArrowKt.getPlayArrow(filled);
            int labelRes;
            if (playing) {
                // Each branch opens a group with its own key, so the composer treats the two
                // string lookups as separate content when isPlaying flips.
                composer.startReplaceGroup(412023853);
                labelRes = AppResources.string.player_pause;
            } else {
                composer.startReplaceGroup(412025228);
                labelRes = AppResources.string.player_play;
            }
            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
            // One end call closes whichever group was opened above. It must come after
            // stringResource so that the lookup falls inside the group.
            composer.endReplaceGroup();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 28));
            // The tint is white in both states.
            IconKt.Icon_ww6aTOc(vector, label, modifier, Color.Companion.getWhite_0d7_KjU(), composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
