/*
 * Builds the scope that creates view models. The constructor makes one switch provider per view
 * model class, each tagged with an index from 0 to 25. getHiltViewModelMap exposes these providers
 * keyed by each view model's fully qualified class name. Hilt's view-model factory looks up the
 * requested class name and calls that provider's get(), which dispatches on the index and builds
 * the view model from singleton-component dependencies. The providers are created once per
 * component, but each get() call constructs a new view model.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Read by every provider through viewModelComponent.singletonComponent when it builds use cases
   * with new instead of taking them from a singleton provider.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Each provider field holds an index that must match the case in ViewModelSwitchProvider.get
   * that builds the same class; the field names mirror the map keys in getHiltViewModelMap.
   */
  public final ViewModelSwitchProvider activationProvider;

  public final ViewModelSwitchProvider advancedPlayerProvider;

  public final ViewModelSwitchProvider categoryProvider;

  public final ViewModelSwitchProvider channelPreviewProvider;

  public final ViewModelSwitchProvider channelSwitcherProvider;

  public final ViewModelSwitchProvider contentDetailProvider;

  public final ViewModelSwitchProvider detailProvider;

  public final ViewModelSwitchProvider deviceManagementProvider;

  public final ViewModelSwitchProvider epgProvider;

  public final ViewModelSwitchProvider episodicPlayerProvider;

  public final ViewModelSwitchProvider eventsProvider;

  public final ViewModelSwitchProvider homeProvider;

  public final ViewModelSwitchProvider liveTVProvider;

  public final ViewModelSwitchProvider loginProvider;

  public final ViewModelSwitchProvider mainProvider;

  public final ViewModelSwitchProvider navigationProvider;

  public final ViewModelSwitchProvider playerProvider;

  public final ViewModelSwitchProvider profileProvider;

  public final ViewModelSwitchProvider scanFoldersProvider;

  public final ViewModelSwitchProvider searchProvider;

  public final ViewModelSwitchProvider seasonDetailProvider;

  public final ViewModelSwitchProvider seriesDetailProvider;

  public final ViewModelSwitchProvider settingsProvider;

  public final ViewModelSwitchProvider splashProvider;

  public final ViewModelSwitchProvider tvActivationProvider;

  public final ViewModelSwitchProvider userLoginProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    // Assigned before this component is passed to the providers below, so the field is set by the
    // time any provider reads it through viewModelComponent.singletonComponent.
    this.singletonComponent = singletonComponent;
    // The integer is the dispatch index. Changing it without changing the matching case makes this
    // map key build a different class. For example, index 0 reaches case 0, which constructs
    // ActivationViewModel.
    this.activationProvider = new ViewModelSwitchProvider(singletonComponent, this, 0);
    this.advancedPlayerProvider = new ViewModelSwitchProvider(singletonComponent, this, 1);
    this.categoryProvider = new ViewModelSwitchProvider(singletonComponent, this, 2);
    this.channelPreviewProvider = new ViewModelSwitchProvider(singletonComponent, this, 3);
    this.channelSwitcherProvider = new ViewModelSwitchProvider(singletonComponent, this, 4);
    this.contentDetailProvider = new ViewModelSwitchProvider(singletonComponent, this, 5);
    this.detailProvider = new ViewModelSwitchProvider(singletonComponent, this, 6);
    this.deviceManagementProvider = new ViewModelSwitchProvider(singletonComponent, this, 7);
    this.epgProvider = new ViewModelSwitchProvider(singletonComponent, this, 8);
    this.episodicPlayerProvider = new ViewModelSwitchProvider(singletonComponent, this, 9);
    this.eventsProvider = new ViewModelSwitchProvider(singletonComponent, this, 10);
    this.homeProvider = new ViewModelSwitchProvider(singletonComponent, this, 11);
    this.liveTVProvider = new ViewModelSwitchProvider(singletonComponent, this, 12);
    this.loginProvider = new ViewModelSwitchProvider(singletonComponent, this, 13);
    this.mainProvider = new ViewModelSwitchProvider(singletonComponent, this, 14);
    this.navigationProvider = new ViewModelSwitchProvider(singletonComponent, this, 15);
    this.playerProvider = new ViewModelSwitchProvider(singletonComponent, this, 16);
    this.profileProvider = new ViewModelSwitchProvider(singletonComponent, this, 17);
    this.scanFoldersProvider = new ViewModelSwitchProvider(singletonComponent, this, 18);
    this.searchProvider = new ViewModelSwitchProvider(singletonComponent, this, 19);
    this.seasonDetailProvider = new ViewModelSwitchProvider(singletonComponent, this, 20);
    this.seriesDetailProvider = new ViewModelSwitchProvider(singletonComponent, this, 21);
    this.settingsProvider = new ViewModelSwitchProvider(singletonComponent, this, 22);
    this.splashProvider = new ViewModelSwitchProvider(singletonComponent, this, 23);
    this.tvActivationProvider = new ViewModelSwitchProvider(singletonComponent, this, 24);
    // Indexes run from 0 to 25 with no gaps, giving 26 providers, the same count as the expected
    // size passed to the map builder. An index outside that range would throw AssertionError from
    // get().
    this.userLoginProvider = new ViewModelSwitchProvider(singletonComponent, this, 25);
  }

  /**
   * Keys are fully qualified class names, so renaming or moving a view model class means updating
   * its key string here, or a lookup by class name will not find its provider.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // builderWithExpectedSize(26) presizes for the 26 entries. Guava's build() throws if the same
    // key is put twice, so each class name must appear only once.
    ImmutableMap<String, Object> map = ImmutableMap.<String, Object>builderWithExpectedSize(26).put("com.selvemex.tv.presentation.screens.auth.ActivationViewModel", activationProvider)
      .put("com.selvemex.tv.presentation.player.AdvancedPlayerViewModel", advancedPlayerProvider)
      .put("com.selvemex.tv.presentation.screens.category.CategoryViewModel", categoryProvider)
      .put("com.selvemex.tv.presentation.components.livetv.v2.ChannelPreviewViewModel", channelPreviewProvider)
      .put("com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel", channelSwitcherProvider)
      .put("com.selvemex.tv.presentation.screens.detail.ContentDetailViewModel", contentDetailProvider)
      .put("com.selvemex.tv.presentation.screens.detail.DetailViewModel", detailProvider)
      .put("com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel", deviceManagementProvider)
      .put("com.selvemex.tv.presentation.screens.livetv.EPGViewModel", epgProvider)
      .put("com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel", episodicPlayerProvider)
      .put("com.selvemex.tv.presentation.screens.events.EventsViewModel", eventsProvider)
      .put("com.selvemex.tv.presentation.screens.home.HomeViewModel", homeProvider)
      .put("com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel", liveTVProvider)
      .put("com.selvemex.tv.presentation.screens.auth.LoginViewModel", loginProvider)
      .put("com.selvemex.tv.presentation.MainViewModel", mainProvider)
      .put("com.selvemex.tv.presentation.navigation.NavigationViewModel", navigationProvider)
      .put("com.selvemex.tv.presentation.screens.player.PlayerViewModel", playerProvider)
      .put("com.selvemex.tv.presentation.screens.profile.ProfileViewModel", profileProvider)
      .put("com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel", scanFoldersProvider)
      .put("com.selvemex.tv.presentation.screens.search.SearchViewModel", searchProvider)
      .put("com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel", seasonDetailProvider)
      .put("com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel", seriesDetailProvider)
      .put("com.selvemex.tv.presentation.screens.settings.SettingsViewModel", settingsProvider)
      .put("com.selvemex.tv.presentation.screens.splash.SplashViewModel", splashProvider)
      .put("com.selvemex.tv.presentation.screens.auth.TvActivationViewModel", tvActivationProvider)
      .put("com.selvemex.tv.presentation.screens.auth.UserLoginViewModel", userLoginProvider)
      .build();
    // Wrap the map keyed by view model class names
    return new t3.b_2(map, 0);
  }

  /**
   * Returns an empty map on every call, so this component creates no view model through the
   * assisted path.
   */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
