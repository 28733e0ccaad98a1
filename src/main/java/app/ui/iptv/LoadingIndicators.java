/*
 * Draws a circular progress indicator whose diameter comes from a LoadingSize. Bits of the default
 * mask i2 decide whether the modifier, the size and the color fall back to defaults. After drawing
 * or skipping, it registers a restart block holding the resolved arguments and the original masks.
 * On restart, the masks decide again which defaults apply.
 */
package app.ui.iptv;

import composebridge.SizeKt;
import composebridge.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import composebridge.Dp;

import com.selvemex.tv.presentation.components.LoadingSize;

import kotlin.NoWhenBranchMatchedException;

import app.ui.theme.AppColors;

public abstract class LoadingIndicators {
    public static final void LoadingIndicator(
            Modifier modifier, LoadingSize loadingSize, long accentColor, Composer composer, int i, int i2) {
        Composer startRestartGroup = composer.startRestartGroup(2043056522);
        // When bit 4 of i2 is set, i3 becomes i | 438. Otherwise, if the 384 bits of i are clear,
        // 256 or 128 is OR-ed in depending on whether accentColor changed.
        int i3 = i | 54;
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 = i | 438;
        } else if ((i & 384) == 0) {
            i3 |= startRestartGroup.changed(accentColor) ? 256 : 128;
        }
        Modifier modifier2;
        LoadingSize loadingSize2;
        // Skips only when the masked bits equal 146. For example, 54 | 128 = 182, and 182 & 147 =
        // 146, so an unchanged color may skip. With 256, the result is 310 & 147 = 18, so the
        // indicator draws.
        if ((i3 & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            loadingSize2 = loadingSize;
        } else {
            // Falls back to Modifier.Companion and Medium size only when those arguments
            // were not passed.
            modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
            loadingSize2 = (i2 & 2) != 0 ? LoadingSize.Medium : loadingSize;
            // Bit 4 of i2 means no color was given, so the theme accent color is used instead.
            accentColor = i4 != 0 ? AppColors.accentColor() : accentColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2043056522, i3, -1, "com.selvemex.tv.presentation.components.LoadingIndicator (LoadingOverlay.kt:72)");
            }


            // The size ordinal maps to a diameter: 0 gives 16dp, 1 gives 24dp and 2 gives 32dp.
            // Any other ordinal throws NoWhenBranchMatchedException.
            float diameter = switch (loadingSize2.ordinal()) {
                case 0 -> Dp.constructor_impl(16);
                case 1 -> Dp.constructor_impl(24);
                case 2 -> Dp.constructor_impl(32);
                default -> throw new NoWhenBranchMatchedException();
            };

            // The stroke is 2dp wide. (i3 >> 3) & 112 moves the accentColor state bits from the
            // 384 range into the 112 range, and that value is OR-ed with 384.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                    SizeKt.size_3ABfNKs(modifier2, diameter),
                    accentColor,
                    Dp.constructor_impl(2),
                    0L, 0,
                    startRestartGroup,
                    384 | ((i3 >> 3) & 112),
                    24);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // When a scope is returned, it receives the original i and i2 rather than i3, so the
        // restart path recomputes the flags from scratch.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlayerSettingsDialogContent(modifier2, loadingSize2, accentColor, i, i2));
        }
    }
}
