/*
 * Restart lambda for two row composables with the same shape: kind 0 re-runs the profile StatItem,
 * and any other kind re-runs the account dialog's UserInfoItem, each with the icon, title, value
 * and flags saved from the last composition.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.NoResult;
import settings.components.AccountDialogKt;

public final class IconComposable implements callbacks.ComposableContent {
    public final int kind;
    public final int changedFlags;
    public final String title;
    public final String value;
    public final ImageVector vector;

    /**
     * The argument order is vector, title, value, flags, and then kind last; swapping the two ints
     * would select the wrong row or corrupt the flags.
     */
    public IconComposable(ImageVector imageVector, String str, String str2, int i, int i2) {
        this.kind = i2;
        this.vector = imageVector;
        this.title = str;
        this.value = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 restarts the profile stat item, otherwise the account dialog row
        switch (this.kind) {
            case 0:
                // The composer's own changed int is read and dropped; the saved flags drive the
                // call instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ImageVector imageVector = this.vector;
                String str = this.title;
                String str2 = this.value;
                int i = this.changedFlags;
                // ORing in 1 sets the force bit, so the row recomposes even when its inputs look
                // unchanged; updateChangedFlags then adjusts the saved flags for the restart.
                ProfileScreenKt.StatItem(imageVector, str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
                return NoResult.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ImageVector imageVector2 = this.vector;
                String str3 = this.title;
                String str4 = this.value;
                int i2 = this.changedFlags;
                AccountDialogKt.UserInfoItem(imageVector2, str3, str4, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | i2));
                return NoResult.INSTANCE;
        }
    }
}
