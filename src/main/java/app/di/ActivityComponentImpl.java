/*
 * Implements the activity-level component. It holds the singleton and activity-retained components
 * it was built from and passes them to the builders it returns for fragments, view models and
 * views. getHiltInternalFactoryFactory joins two of its own methods: it pairs the map from
 * getViewModelKeys with a new ViewModelComponentBuilderImpl, so Hilt's default view model factory
 * can tell which view model classes it must create through a ViewModel component. No method here
 * keeps state between calls; each call constructs a new builder or a new key map from the fixed
 * parent references.
 */
package app.di;

import androidx.core.view.v;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.r_2;
import com.selvemex.tv.presentation.MainViewModel_HiltModules;
import com.selvemex.tv.presentation.components.livetv.v2.ChannelPreviewViewModel_HiltModules;
import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel_HiltModules;
import com.selvemex.tv.presentation.navigation.NavigationViewModel_HiltModules;
import com.selvemex.tv.presentation.player.AdvancedPlayerViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.auth.ActivationViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.auth.LoginViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.auth.TvActivationViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.auth.UserLoginViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.category.CategoryViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.detail.ContentDetailViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.detail.DetailViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.events.EventsViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.home.HomeViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.player.PlayerViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.profile.ProfileViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.search.SearchViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.settings.SettingsViewModel_HiltModules;
import com.selvemex.tv.presentation.screens.splash.SplashViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import emoji.EmojiMetadataRepo;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentEntryPoint {
    /**
     * Points at this instance so it can be passed on as the parent activity component. Because it
     * is a field initializer, it is set before the constructor body runs, so
     * fragmentComponentBuilder always sees it assigned.
     */
    public final ActivityComponentImpl activityComponent = this;
    /**
     * Parent components, never replaced. The fragment and view model builders made here receive
     * these same references; the view builder receives none of them.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Stores both parents as given, with no null check of its own.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Builds a fresh fragment builder on each call from all three components, the activity one
        // taken from the self-reference field.
        return new EmojiMetadataRepo(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys anew, so the key map is rebuilt on every call. It also creates
        // its own ViewModelComponentBuilderImpl instead of reusing getViewModelComponentBuilder's.
        // Neither builder gets this activity component, so view models are wired from the
        // singleton and retained components alone.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new, unset builder per call. Hilt's factory gives it a SavedStateHandle and a
        // ViewModelLifecycle before calling build, which requires both.
        return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final Map getViewModelKeys() {
        // 26 is the number of view model names listed below, and the same count goes to the r_2
        // constructor. Adding or removing a view model below without changing both 26s leaves the
        // stated size out of step with the real count.
        checks.SizeChecks.checkNonNegative(26, "expectedSize");
        r_2 builder = new r_2(26);
        // Each key is a view model's fully qualified class name, spelled exactly as its package
        // and class, paired with what that class's HiltModules KeyModule provides. The list runs
        // in order of simple class name; for example, EPGViewModel comes before
        // EpisodicPlayerViewModel because uppercase P sorts before lowercase p.
        builder.b("com.selvemex.tv.presentation.screens.auth.ActivationViewModel", ActivationViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.player.AdvancedPlayerViewModel", AdvancedPlayerViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.category.CategoryViewModel", CategoryViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.components.livetv.v2.ChannelPreviewViewModel", ChannelPreviewViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel", ChannelSwitcherV2ViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.detail.ContentDetailViewModel", ContentDetailViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.detail.DetailViewModel", DetailViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel", DeviceManagementViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.livetv.EPGViewModel", EPGViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel", EpisodicPlayerViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.events.EventsViewModel", EventsViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.home.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel", LiveTVViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.auth.LoginViewModel", LoginViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.MainViewModel", MainViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.navigation.NavigationViewModel", NavigationViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.player.PlayerViewModel", PlayerViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.profile.ProfileViewModel", ProfileViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel", ScanFoldersViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.search.SearchViewModel", SearchViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel", SeasonDetailViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel", SeriesDetailViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.settings.SettingsViewModel", SettingsViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.splash.SplashViewModel", SplashViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.auth.TvActivationViewModel", TvActivationViewModel_HiltModules.KeyModule.provide());
        builder.b("com.selvemex.tv.presentation.screens.auth.UserLoginViewModel", UserLoginViewModel_HiltModules.KeyModule.provide());
        // Held as Guava's ImmutableMap, so the entries built above cannot change afterwards.
        // Callers receive it wrapped in providers.WrappedMap.
        ImmutableMap map = builder.a(true);
        return new providers.WrappedMap(map, 0);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // A new instance on each call, constructed with no component at all, unlike the fragment
        // and view model builders above.
        return new v();
    }
}
