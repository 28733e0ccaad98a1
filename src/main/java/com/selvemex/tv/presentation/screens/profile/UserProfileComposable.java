/*
 * Restart lambda for two header composables that take the same profile, callback and flags: kind 0
 * re-runs ProfileScreenKt.ProfileHeader, and any other kind re-runs the settings screen header.
 * Only the argument order decides which constructor runs, and invoke passes the saved values back
 * with the force bit added.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selvemex.tv.domain.model.UserProfile;
import com.selvemex.tv.presentation.screens.settings.GoogleTVSettingsScreenKt;

import common.NoResult;

public final class UserProfileComposable implements callbacks.ComposableContent {
    public final int kind;
    public final callbacks.ClickAction callback;
    public final UserProfile profile;
    public final int changedFlags;

    /**
     * Callback-first order selects kind 1, the settings header; swapping the first two arguments
     * silently switches to the profile header.
     */
    public UserProfileComposable(callbacks.ClickAction clickAction, UserProfile userProfile, int i) {
        this.kind = 1;
        this.callback = clickAction;
        this.profile = userProfile;
        this.changedFlags = i;
    }

    /**
     * Profile-first order selects kind 0, the profile header.
     */
    public UserProfileComposable(UserProfile userProfile, callbacks.ClickAction clickAction, int i) {
        this.kind = 0;
        this.profile = userProfile;
        this.callback = clickAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 restarts the profile header, otherwise the settings header
        switch (this.kind) {
            case 0:
                // The composer's changed int is unboxed and dropped; only the saved flags matter
                // here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UserProfile userProfile = this.profile;
                callbacks.ClickAction clickAction = this.callback;
                int i = this.changedFlags;
                // Both headers take flags, callback, composer and profile in that order, so the
                // two branches differ only in which composable they call.
                ProfileScreenKt.ProfileHeader(RecomposeScopeImplKt.updateChangedFlags(1 | i), clickAction, composer, userProfile);
                return NoResult.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                callbacks.ClickAction clickAction2 = this.callback;
                UserProfile userProfile2 = this.profile;
                int i2 = this.changedFlags;
                GoogleTVSettingsScreenKt.GoogleTVSettingsHeader(RecomposeScopeImplKt.updateChangedFlags(1 | i2), clickAction2, composer2, userProfile2);
                return NoResult.INSTANCE;
        }
    }
}
