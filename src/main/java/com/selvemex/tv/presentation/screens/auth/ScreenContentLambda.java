/*
 * Holds the arguments of one of eight composable calls so that call can be made again later, with
 * lambdaId choosing which one. invoke takes the Composer and an Integer. It sets the lowest bit of
 * the captured change flags, normalizes them with updateChangedFlags, and passes both captured
 * objects to the chosen composable together with those flags. The same two fields carry different
 * types from case to case. The object stored in each must match what its id casts to, or invoke
 * throws ClassCastException.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.selvemex.tv.domain.model.ContentType;
import com.selvemex.tv.domain.model.EpisodeDetails;
import com.selvemex.tv.presentation.screens.livetv.LiveTVScreenKt;
import com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel;

import java.time.Instant;

public final class ScreenContentLambda implements I3.e_2 {
    /**
     * Change flags captured from the original call. invoke ORs in 1 on every call but never writes
     * the result back, so the stored value stays as constructed.
     */
    public final int $changed;
    /**
     * Whatever its name says, this holds the value each case casts: an I3.a_2 for ids 0, 1, 4, 5
     * and 6, an Instant for 2, an ExoPlayer for 3 and a ContentType for any other id.
     */
    public final Object $device;
    /**
     * Also depends on the id: a Modifier for 0, 3 and the default case, a UserLoginViewModel for
     * 1, an EventAgendaItem for 2, an EpisodeDetails for 4, a DeviceManagementViewModel for 5 and
     * a SettingsCardItem for 6.
     */
    public final Object $modifier;
    // Selects which composable invoke() restarts.
    public final int lambdaId;

    // Same as the four-argument constructor, but takes the two captured values in reverse order.
    public ScreenContentLambda(Object device, Object modifier, int changed, int id, boolean argumentsSwapped) {
        // argumentsSwapped is never read. Its only effect is to give this overload a signature
        // distinct from the four-argument one, which has the same (Object, Object, int, int)
        // leading parameters.
        this.lambdaId = id;
        this.$device = device;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    public ScreenContentLambda(Object modifier, Object device, int changed, int id) {
        this.lambdaId = id;
        this.$modifier = modifier;
        this.$device = device;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id;
        id = lambdaId;
        Composer $composer = (Composer) p1;
        Integer changedArgument = (Integer) p2;
        switch (id) {
            case 0:
                changedArgument.getClass();
                // Every case applies the same OR before normalization. For example, captured flags
                // of 6 become 7 before updateChangedFlags sees them.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DeviceRegistrationRouter.DeviceRegistrationRoute((Modifier) this.$modifier, (I3.a_2) this.$device, $composer, $changed);
                return v3.n_2.a;
            case 1:
                changedArgument.getClass();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                UserLoginScreenKt.UserLoginScreen((I3.a_2) this.$device, (UserLoginViewModel) this.$modifier, $composer, $changed2);
                return v3.n_2.a;
            case 2:
                changedArgument.intValue();
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                com.selvemex.tv.presentation.screens.events.EventsScreenComposablesKt.DaySeparator((com.selvemex.tv.presentation.screens.events.EventAgendaItem) this.$modifier, (Instant) this.$device, $composer, $changed3);
                return v3.n_2.a;
            case 3:
                changedArgument.getClass();
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LiveTVScreenKt.SinglePlayerView((ExoPlayer) this.$device, (Modifier) this.$modifier, $composer, $changed4);
                return v3.n_2.a;
            case 4:
                changedArgument.intValue();
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                com.selvemex.tv.presentation.screens.season.SeasonDetailScreenKt.EpisodeCard((EpisodeDetails) this.$modifier, (I3.a_2) this.$device, $composer, $changed5);
                return v3.n_2.a;
            case 5:
                changedArgument.getClass();
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                com.selvemex.tv.presentation.screens.settings.DeviceManagementScreenKt.DeviceManagementScreen((I3.a_2) this.$device, (DeviceManagementViewModel) this.$modifier, $composer, $changed6);
                return v3.n_2.a;
            case 6:
                changedArgument.intValue();
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                com.selvemex.tv.presentation.screens.settings.GoogleTVSettingsScreenKt.GoogleTVSettingsCard((com.selvemex.tv.presentation.screens.settings.SettingsCardItem) this.$modifier, (I3.a_2) this.$device, $composer, $changed7);
                return v3.n_2.a;
            // Every id outside 0 through 6, negatives included, ends up here and draws
            // ContentTypeBadge.
            default:
                changedArgument.getClass();
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                search.components.SearchResultCardKt.ContentTypeBadge((ContentType) this.$device, (Modifier) this.$modifier, $composer, $changed8);
                return v3.n_2.a;
        }
    }
}
