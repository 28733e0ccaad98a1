/*
 * Renders the content of one of seven buttons, chosen by lambdaId. Each one passes the captured
 * onClick and a prebuilt icon or label lambda to IconButton, Button or TextButton. Every case has
 * the same shape. The body runs unless the change flags and the composer both allow skipping, and
 * it is wrapped in trace events when tracing is active. Otherwise the composer skips to the end of
 * the group and the previous output is kept. Ids 0 and 1 draw icon buttons, id 2 a Button with
 * custom colors, and ids 3 through the default case text buttons.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import composebridge.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ColorKt;

public final class CategoryButtonContent implements I3.e_2 {
    // Selects which button this lambda renders.
    public final int lambdaId;
    /**
     * The click handler handed unchanged to whichever button the id selects. Besides the id, it is
     * the only value an instance holds.
     */
    public final I3.a_2 onClick;

    public CategoryButtonContent(int id, I3.a_2 onClick) {
        lambdaId = id;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = lambdaId;
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        int bitsChanged = $changed;
        switch (id) {
            case 0:
                // The body is skipped only when both conditions hold: the low two bits of the
                // flags equal 2, and getSkipping() is true. For example, flags of 2 or 6 (whose
                // low bits are 2) with a skipping composer go to skipToGroupEnd, while flags of 1
                // always render.
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    // The trace calls come in a start/end pair around the body. Each one checks
                    // isTraceInProgress, so no event is emitted while tracing is off.
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-369214653, $changed, -1, "com.selvemex.tv.presentation.screens.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:257)");
                    ComposableLambda actionIcon = CategoryComposableLambdas.backIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, actionIcon, $composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            case 1:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1912857766, $changed, -1, "com.selvemex.tv.presentation.screens.search.SearchHeader.<anonymous> (SearchScreen.kt:153)");
                    // Same as id 0, but with the search header's icon lambda.
                    ComposableLambda headerIcon = com.selvemex.tv.presentation.screens.search.SearchComposableLambdas.headerIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, headerIcon, $composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            case 2:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(489254182, $changed, -1, "com.selvemex.tv.presentation.screens.settings.DeviceRemovalConfirmationDialog.<anonymous> (DeviceManagementScreen.kt:527)");
                    // Colors are built on each composition from one explicit color, with the other
                    // three color slots left as 0L. No other case passes colors.
                    ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(4293542709L), 0L, 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 6, 14);
                    ComposableLambda confirmLabel = com.selvemex.tv.presentation.screens.settings.DeviceManagementComposableLambdas.confirmRemovalLabel;
                    // Unlike the text buttons below, this call passes the colors built above in
                    // the fifth position instead of null.
                    ButtonKt.Button(onClick, null, false, null, colors, null, null, null, null, confirmLabel, $composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            case 3:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1016648232, $changed, -1, "com.selvemex.tv.presentation.screens.settings.DeviceRemovalConfirmationDialog.<anonymous> (DeviceManagementScreen.kt:540)");
                    ComposableLambda cancelLabel = com.selvemex.tv.presentation.screens.settings.DeviceManagementComposableLambdas.cancelRemovalLabel;
                    // Ids 3 through the default case differ only in which label lambda they pass
                    // to TextButton.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, cancelLabel, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            case 4:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-289470454, $changed, -1, "com.selvemex.tv.presentation.screens.profile.components.RemoveDeviceDialog.<anonymous> (ProfileComponents.kt:473)");
                    ComposableLambda removeConfirmLabel = profile.components.ButtonStyles.removeConfirmButtonLabel;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, removeConfirmLabel, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            case 5:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1114398732, $changed, -1, "com.selvemex.tv.presentation.screens.profile.components.RemoveDeviceDialog.<anonymous> (ProfileComponents.kt:478)");
                    ComposableLambda removeCancelLabel = profile.components.ButtonStyles.removeCancelButtonLabel;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, removeCancelLabel, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
            default:
                if ((bitsChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-496203099, $changed, -1, "com.selvemex.tv.presentation.screens.profile.components.RenameDeviceDialog.<anonymous> (ProfileComponents.kt:448)");
                    // Any id other than 0 to 5 lands here and renders the rename label.
                    ComposableLambda renameLabel = profile.components.ButtonStyles.renameButtonLabel;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, renameLabel, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    $composer.skipToGroupEnd();
                return v3.n_2.a;
        }
    }
}
