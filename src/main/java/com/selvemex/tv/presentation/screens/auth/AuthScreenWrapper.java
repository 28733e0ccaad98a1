/*
 * Invokes one of five argument-free composables, chosen by the tag given at construction, using
 * change flags captured when the wrapper was made. The second invoke argument is ignored, so only
 * the composer passed at call time and the stored flags reach the composable.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selvemex.tv.presentation.screens.livetv.ChannelSelectorComposables;
import com.selvemex.tv.presentation.screens.settings.DeviceManagementScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import search.components.ShimmerKt;

public final class AuthScreenWrapper implements Function2 {
    public final int $changed;
    public final int $callbackTag;

    /**
     * The changed flags come first and the tag second, the reverse of the other tagged classes
     * here.
     */
    public AuthScreenWrapper(int i, int i2) {
        this.$callbackTag = i2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaultsInvalid;
        switch (this.$callbackTag) {
            case 0:
                // Each branch sets the lowest bit of the stored flags and passes them through
                // updateChangedFlags before calling its composable.
                defaultsInvalid = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                UserLoginScreenKt.ModernBackgroundElements((Composer) obj, defaultsInvalid);
                break;
            case 1:
                defaultsInvalid = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ChannelSelectorComposables.NoGuidePanel((Composer) obj, defaultsInvalid);
                break;
            case 2:
                defaultsInvalid = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DeviceManagementScreenKt.LoadingDevicesContent((Composer) obj, defaultsInvalid);
                break;
            case 3:
                defaultsInvalid = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DeviceManagementScreenKt.EmptyDevicesContent((Composer) obj, defaultsInvalid);
                break;
            // Any tag above 3 or below 0 renders ShimmerSearchGrid.
            default:
                defaultsInvalid = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ShimmerKt.ShimmerSearchGrid((Composer) obj, defaultsInvalid);
                break;
        }
        return Unit.INSTANCE;
    }
}
