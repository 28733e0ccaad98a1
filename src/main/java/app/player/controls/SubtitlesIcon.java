/*
 * Draws the subtitles button icon, a white rounded Subtitles vector sized 24 dp and labelled with
 * the player_select_subtitles string. A Compose caller passes a Composer and a boxed int of change
 * flags, and when skipping is allowed the group is skipped. VODPlayerControlsKt.subtitlesLambda
 * wraps INSTANCE under key -216800404, the same key passed to traceEventStart here.
 */
package app.player.controls;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SubtitlesKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import com.selvemex.tv.AppResources;

/** Composable content for subtitles button icon. */
public final class SubtitlesIcon implements I3.e_2 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final SubtitlesIcon INSTANCE = new SubtitlesIcon();

    // Icon composable content for subtitles button with Subtitles icon
    @Override
    public Object invoke(Object node, Object scope) {
        Composer $composer = (Composer) node;
        int $changed = ((Number) scope).intValue();

        // Redraws unless the low two bits of $changed equal 2 and the composer is skipping; in
        // that case the else branch skips to the group end.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-216800404, $changed, -1, "com.selvemex.tv.presentation.screens.player.components.ComposableSingletons$VODPlayerControlsKt.lambda-4.<anonymous> (VODPlayerControls.kt:367)");
            }

            ImageVector icon = SubtitlesKt.getSubtitles(Icons.Rounded.INSTANCE);

            String contentDesc = StringResources_androidKt.stringResource(AppResources.string.player_select_subtitles, $composer, 0);

            long white = Color.Companion.getWhite_0d7_KjU();

            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24));

            IconKt.Icon_ww6aTOc(icon, contentDesc, modifier, white, $composer, 3456, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return v3.n_2.a;
    }
}
