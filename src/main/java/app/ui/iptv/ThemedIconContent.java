/*
 * A composable body that draws a single icon, coloring it from a tint flag and a focus state. Both
 * kinds run identical drawing logic and differ only in the trace key and label they report.
 * IconButtonContent builds this class with kind 1, which reaches the default branch.
 */
package app.ui.iptv;

import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import results.EmptyResult;

import app.ui.theme.AppColors;

public final class ThemedIconContent implements callbacks.ComposableContent{
    /**
     * kind changes only which trace key and label are reported. The drawn icon is the same for
     * every value.
     */
    public final int kind;
    public final ImageVector icon;
    public final boolean tinted;
    /**
     * Read only when tinted is false. Its value must be a Boolean, because it is cast to one.
     */
    public final MutableState focusState;

    public ThemedIconContent(ImageVector icon, boolean tinted, MutableState focusState, int i) {
        this.kind = i;
        this.icon = icon;
        this.tinted = tinted;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j;
        switch (kind) {
            default -> {
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // Work is skipped only when bits 0–1 of the mask equal 2 and the composer can
                // skip. Any other mask draws the icon.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1161512294, i, -1, "com.selvemex.tv.presentation.components.IPTVTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IPTVTextField.kt:157)");
                    }
                    // The tint wins over focus: tinted = true gives tintColor regardless of focus.
                    // Otherwise, focus true gives accentColor and focus false gives mutedColor.
                    if (this.tinted) {
                        j = AppColors.tintColor();
                    } else {
                        j = ((Boolean) this.focusState.getValue()).booleanValue() ? AppColors.accentColor() : AppColors.mutedColor();
                    }
                    // Passes null for the content description and the modifier, with the chosen
                    // color as the tint.
                    IconKt.Icon_ww6aTOc(this.icon, null, null, j, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                    // Only the trace key and its label differ from the default branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(253792070, i2, -1, "com.selvemex.tv.presentation.components.IPTVTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IPTVTextField.kt:145)");
                    }
                    if (this.tinted) {
                        j = AppColors.tintColor();
                    } else {
                        j = ((Boolean) this.focusState.getValue()).booleanValue() ? AppColors.accentColor() : AppColors.mutedColor();
                    }
                    IconKt.Icon_ww6aTOc(this.icon, null, null, j, composer2, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return EmptyResult.INSTANCE;
            }
        }

    }
}
