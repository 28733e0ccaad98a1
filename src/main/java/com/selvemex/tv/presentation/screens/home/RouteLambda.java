/*
 * Captures the arguments of one of eleven composable calls, chosen by kind, so Compose can rerun
 * it with a Composer. The targets are the continue-watching section and card, several screens
 * (live TV, profile, season detail, settings and splash), search results, a quick navigation
 * button and two profile sections. Four Object fields carry each call's first four arguments and
 * one int carries its flags, so every target takes four arguments plus a Composer and flags.
 * invoke casts the fields back to the types the selected call needs and returns Unit.
 */
package com.selvemex.tv.presentation.screens.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selvemex.tv.domain.model.WatchHistoryItem;
import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel;
import com.selvemex.tv.presentation.screens.livetv.LiveTVScreenKt;
import com.selvemex.tv.presentation.screens.player.PlayerViewModel;
import com.selvemex.tv.presentation.screens.profile.ProfileScreenKt;
import com.selvemex.tv.presentation.screens.profile.ProfileViewModel;
import com.selvemex.tv.presentation.screens.search.SearchScreenKt;
import com.selvemex.tv.presentation.screens.season.SeasonDetailScreenKt;
import com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel;
import com.selvemex.tv.presentation.screens.settings.GoogleTVSettingsScreenKt;
import com.selvemex.tv.presentation.screens.settings.SettingsViewModel;
import com.selvemex.tv.presentation.screens.splash.SplashScreenKt;
import com.selvemex.tv.presentation.screens.splash.SplashViewModel;

import java.util.List;

import profile.components.ProfileComponents;
import app.player.controls.EpisodeNavigation;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteLambda implements Function2 {
    // Selects which screen or section composable is recomposed
    public final int kind;
    /**
     * Flags word from the captured call. invoke passes changed | 1 through updateChangedFlags, so
     * 6 becomes 7 before adjustment.
     */
    public final int changed;
    public final Object callback;
    public final Object data;
    public final Object extra;
    public final Object target;

    /**
     * Live TV constructor: kind is fixed at 2, callback receives the Function1 and data receives
     * the Function0, because case 2 reads callback first.
     */
    public RouteLambda(Function1 function1, Function0 function0, ChannelSwitcherV2ViewModel channelSwitcherV2ViewModel, PlayerViewModel playerViewModel, int i) {
        this.kind = 2;
        this.callback = function1;
        this.data = function0;
        this.extra = channelSwitcherV2ViewModel;
        this.target = playerViewModel;
        this.changed = i;
    }

    /**
     * General constructor: the caller chooses kind, and field types are only checked when invoke
     * runs. A wrong pairing of kind and arguments therefore fails as ClassCastException during
     * recomposition. For example, kind 0 with a List, two Function1 values and a Modifier rebuilds
     * ContinueWatchingSection with them in that order.
     */
    public RouteLambda(Object obj, Object obj2, Function function, Object obj3, int i, int i2) {
        this.kind = i2;
        this.data = obj;
        this.callback = obj2;
        this.extra = function;
        this.target = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 9 reaches the default branch, which calls quickActionsSection.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenKt.ContinueWatchingSection((List) this.data, (Function1) this.callback, (Function1) this.extra, (Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenKt.ContinueWatchingCard((WatchHistoryItem) this.data, (Function0) this.callback, (Function0) this.extra, (Modifier) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments go out in the order callback, data, extra, target, unlike the other
                // cases, which start with data.
                LiveTVScreenKt.LiveTVScreen((Function1) this.callback, (Function0) this.data, (ChannelSwitcherV2ViewModel) this.extra, (PlayerViewModel) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileScreenKt.ProfileScreen((Function0) this.data, (Function0) this.callback, (Function0) this.extra, (ProfileViewModel) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchScreenKt.SearchResults((List) this.data, (Function1) this.callback, (Function1) this.extra, (Function1) this.target, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // data must be a String for the season detail screen.
                SeasonDetailScreenKt.SeasonDetailScreen((String) this.data, (Function1) this.callback, (Function0) this.extra, (SeasonDetailViewModel) this.target, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                GoogleTVSettingsScreenKt.GoogleTVSettingsScreen((Function0) this.data, (Function0) this.callback, (Function0) this.extra, (SettingsViewModel) this.target, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                SplashScreenKt.SplashScreen((Function0) this.data, (Function0) this.callback, (Function0) this.extra, (SplashViewModel) this.target, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // callback holds a String here, not a function, which the general constructor's
                // Object parameter allows.
                EpisodeNavigation.QuickNavigationButton((ImageVector) this.data, (String) this.callback, (Function0) this.extra, (Modifier) this.target, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // extra must be a Function2 for this section. The general constructor's Function
                // parameter accepts any arity, so only this cast enforces it.
                ProfileComponents.devicesSection((List) this.data, (Function1) this.callback, (Function2) this.extra, (Modifier) this.target, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileComponents.quickActionsSection((Function0) this.data, (Function0) this.callback, (Function0) this.extra, (Modifier) this.target, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
