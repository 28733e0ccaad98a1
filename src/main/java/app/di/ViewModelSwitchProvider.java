/*
 * Serves as one provider class for all 26 view models. Each instance is fixed to one index at
 * construction, and get() switches on that index to build a fresh view model. Most dependencies
 * come from the singleton component's providers on each call. Several content and series use cases
 * are instead constructed here with new around the content repository. The index-to-class mapping
 * must stay in step with the indexes ViewModelComponentImpl assigns and with its map keys.
 */
package app.di;

import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase;
import com.selvemex.tv.domain.usecase.content.GetEventsUseCase;
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase;
import com.selvemex.tv.domain.usecase.content.GetScheduleStreamUseCase;
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase;
import com.selvemex.tv.domain.usecase.series.GetSeasonEpisodesUseCase;
import com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase;
import com.selvemex.tv.presentation.MainViewModel;
import com.selvemex.tv.presentation.components.livetv.v2.ChannelPreviewViewModel;
import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel;
import com.selvemex.tv.presentation.navigation.NavigationViewModel;
import com.selvemex.tv.presentation.player.AdvancedPlayerViewModel;
import com.selvemex.tv.presentation.screens.auth.ActivationViewModel;
import com.selvemex.tv.presentation.screens.auth.LoginViewModel;
import com.selvemex.tv.presentation.screens.auth.TvActivationViewModel;
import com.selvemex.tv.presentation.screens.auth.UserLoginViewModel;
import com.selvemex.tv.presentation.screens.category.CategoryViewModel;
import com.selvemex.tv.presentation.screens.detail.ContentDetailViewModel;
import com.selvemex.tv.presentation.screens.detail.DetailViewModel;
import com.selvemex.tv.presentation.screens.events.EventsViewModel;
import com.selvemex.tv.presentation.screens.home.HomeViewModel;
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel;
import com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel;
import com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel;
import com.selvemex.tv.presentation.screens.player.PlayerViewModel;
import com.selvemex.tv.presentation.screens.profile.ProfileViewModel;
import com.selvemex.tv.presentation.screens.search.SearchViewModel;
import com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel;
import com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel;
import com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel;
import com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel;
import com.selvemex.tv.presentation.screens.settings.SettingsViewModel;
import com.selvemex.tv.presentation.screens.splash.SplashViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/** Creates the view model selected by providerId. */
public final class ViewModelSwitchProvider implements t3.c_2 {
  /**
   * Source of singleton-scoped providers; get() asks them for an instance on every call instead of
   * caching one here.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Back-reference to the owning view-model component; get() reaches the content repository and
   * content-details provider through its singletonComponent field. ViewModelComponentImpl passes
   * the same singleton component both ways, so the two routes reach the same providers.
   */
  public final ViewModelComponentImpl viewModelComponent;

  /**
   * Fixed index from 0 to 25 that chooses the switch case; it is set by ViewModelComponentImpl and
   * never changes.
   */
  public final int providerId;

  /**
   * Only stores references and resolves no dependency until get() is called, so creating all 26
   * providers builds no view model.
   */
  public ViewModelSwitchProvider(SingletonComponentImpl singletonComponent,
      ViewModelComponentImpl viewModelComponent, int providerId) {
    this.singletonComponent = singletonComponent;
    this.viewModelComponent = viewModelComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    // Every call constructs a new view model and nothing is cached, so keeping one instance
    // depends on the caller holding the result.
    switch (providerId) {
      case 0: // com.selvemex.tv.presentation.screens.auth.ActivationViewModel 
      // For example, a provider built with index 0 lands here and passes three singleton-provided
      // values: the device activation use case, the error message mapper and the string provider.
      return new ActivationViewModel(singletonComponent.providesActivateDeviceUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.stringProvider.get());

      case 1: // com.selvemex.tv.presentation.player.AdvancedPlayerViewModel 
      // The stream use case is created new for each view model around the content repository,
      // while the other four arguments come from singleton providers.
      return new AdvancedPlayerViewModel(singletonComponent.getContentDetailsUseCaseProvider.get(), new GetContentStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), singletonComponent.updateWatchProgressUseCaseProvider.get(), singletonComponent.exoPlayerManagerProvider.get(), singletonComponent.errorMessageMapperProvider.get());

      case 2: // com.selvemex.tv.presentation.screens.category.CategoryViewModel 
      return new CategoryViewModel(singletonComponent.getContentByCategoryUseCaseProvider.get(), singletonComponent.getCategoriesUseCaseProvider.get(), singletonComponent.searchContentUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get());

      case 3: // com.selvemex.tv.presentation.components.livetv.v2.ChannelPreviewViewModel 
      // The only dependency is a new GetContentStreamUseCase, so each preview view model gets its
      // own use case instance.
      return new ChannelPreviewViewModel(new GetContentStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()));

      case 4: // com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel 
      // The channel list use case is built per call, while categories, channel and user
      // repositories and preferences come from singleton providers.
      return new ChannelSwitcherV2ViewModel(new GetLiveTVChannelsUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), singletonComponent.getTvChannelCategoriesUseCaseProvider.get(), singletonComponent.channelRepositoryProvider.get(), singletonComponent.userRepositoryProvider.get(), singletonComponent.userPreferencesManagerProvider.get());

      case 5: // com.selvemex.tv.presentation.screens.detail.ContentDetailViewModel 
      return new ContentDetailViewModel(singletonComponent.getContentDetailsUseCaseProvider.get(), singletonComponent.isFavoriteUseCaseProvider.get(), singletonComponent.addToFavoritesUseCaseProvider.get(), singletonComponent.removeFromFavoritesUseCaseProvider.get(), singletonComponent.getWatchProgressUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get());

      case 6: // com.selvemex.tv.presentation.screens.detail.DetailViewModel 
      // Takes the content repository directly rather than a use case wrapping it.
      return new DetailViewModel(singletonComponent.contentRepositoryProvider.get());

      case 7: // com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel 
      return new DeviceManagementViewModel(singletonComponent.getDeviceStatusUseCaseProvider.get(), singletonComponent.deviceLimitHandlerProvider.get(), singletonComponent.userRepositoryProvider.get(), singletonComponent.errorMessageMapperProvider.get());

      case 8: // com.selvemex.tv.presentation.screens.livetv.EPGViewModel 
      return new EPGViewModel(singletonComponent.channelRepositoryProvider.get(), singletonComponent.tokenManagerProvider.get(), singletonComponent.dynamicUserAgentManagerProvider.get());

      case 9: // com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel 
      // Ten arguments; GetSeriesDetailsByContentIdUseCase receives both the content repository and
      // the content-details use case, and the order must follow EpisodicPlayerViewModel's
      // parameters.
      return new EpisodicPlayerViewModel(singletonComponent.getContentDetailsUseCaseProvider.get(), new GetSeriesDetailsByContentIdUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get(), viewModelComponent.singletonComponent.getContentDetailsUseCaseProvider.get()), new GetEpisodeStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), singletonComponent.updateWatchProgressUseCaseProvider.get(), singletonComponent.getContinueWatchingUseCaseProvider.get(), singletonComponent.exoPlayerManagerProvider.get(), singletonComponent.mpvPlayerManagerProvider.get(), singletonComponent.userPreferencesManagerProvider.get(), singletonComponent.tokenManagerProvider.get(), singletonComponent.okHttpClientProvider.get());

      case 10: // com.selvemex.tv.presentation.screens.events.EventsViewModel 
      // The events use case is created fresh around the content repository for each view model.
      return new EventsViewModel(new GetEventsUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()));

      case 11: // com.selvemex.tv.presentation.screens.home.HomeViewModel 
      // Seven dependencies, all taken from singleton providers.
      return new HomeViewModel(singletonComponent.getFeaturedContentUseCaseProvider.get(), singletonComponent.getContentSectionsUseCaseProvider.get(), singletonComponent.getCategoriesUseCaseProvider.get(), singletonComponent.getContentByCategoryUseCaseProvider.get(), singletonComponent.getContinueWatchingUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.stringProvider.get());

      case 12: // com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel 
      return new LiveTVViewModel(new GetLiveTVChannelsUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()));

      case 13: // com.selvemex.tv.presentation.screens.auth.LoginViewModel 
      // The Application instance comes from the application context module through Hilt's factory
      // method rather than from a provider field.
      return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.registerDeviceUseCaseProvider.get(), singletonComponent.getDeviceStatusUseCaseProvider.get(), singletonComponent.emulatorDetectorProvider.get(), singletonComponent.deviceLimitHandlerProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.tokenManagerProvider.get());

      case 14: // com.selvemex.tv.presentation.MainViewModel 
      // Receives the application Context from the same module, unlike the login view models, which
      // receive the Application type.
      return new MainViewModel(singletonComponent.userPreferencesManagerProvider.get(), singletonComponent.tokenManagerProvider.get(), singletonComponent.dynamicUserAgentManagerProvider.get(), singletonComponent.authRepositoryProvider.get(), singletonComponent.checkForUpdateUseCaseProvider.get(), singletonComponent.updateContextHolderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

      case 15: // com.selvemex.tv.presentation.navigation.NavigationViewModel 
      return new NavigationViewModel(singletonComponent.isAuthenticatedUseCaseProvider.get());

      case 16: // com.selvemex.tv.presentation.screens.player.PlayerViewModel 
      // The widest constructor here, with fifteen arguments. Four use cases are created per call
      // with new, and the content repository is also passed directly as the last argument.
      return new PlayerViewModel(singletonComponent.exoPlayerManagerProvider.get(), singletonComponent.mpvPlayerManagerProvider.get(), new GetContentStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), new GetScheduleStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), new GetEpisodeStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), new GetLiveTVChannelsUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), singletonComponent.getTvChannelCategoriesUseCaseProvider.get(), singletonComponent.savePlaybackProgressUseCaseProvider.get(), singletonComponent.getPlaybackProgressUseCaseProvider.get(), singletonComponent.updateWatchProgressUseCaseProvider.get(), singletonComponent.userPreferencesManagerProvider.get(), singletonComponent.tokenManagerProvider.get(), singletonComponent.dynamicUserAgentManagerProvider.get(), singletonComponent.okHttpClientProvider.get(), singletonComponent.contentRepositoryProvider.get());

      case 17: // com.selvemex.tv.presentation.screens.profile.ProfileViewModel 
      // Nine dependencies, all from singleton providers, including both the device removal and
      // device renaming providers.
      return new ProfileViewModel(singletonComponent.getUserProfileUseCaseProvider.get(), singletonComponent.getWatchHistoryUseCaseProvider.get(), singletonComponent.getFavoritesUseCaseProvider.get(), singletonComponent.clearWatchHistoryUseCaseProvider.get(), singletonComponent.removeDeviceUseCaseProvider.get(), singletonComponent.updateDeviceNameProvider.get(), singletonComponent.logoutUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.stringProvider.get());

      case 18: // com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel 
      return new ScanFoldersViewModel(singletonComponent.contentRepositoryProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.stringProvider.get());

      case 19: // com.selvemex.tv.presentation.screens.search.SearchViewModel 
      return new SearchViewModel(singletonComponent.searchContentUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get());

      case 20: // com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel 
      // The season episodes use case is built per call around the content repository.
      return new SeasonDetailViewModel(new GetSeasonEpisodesUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()));

      case 21: // com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel 
      // The content-details use case is fetched twice, once inside
      // GetSeriesDetailsByContentIdUseCase and once as a direct argument. Whether both are the
      // same object depends on that provider's scope.
      return new SeriesDetailViewModel(new GetSeriesDetailsByContentIdUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get(), viewModelComponent.singletonComponent.getContentDetailsUseCaseProvider.get()), new GetEpisodeStreamUseCase(viewModelComponent.singletonComponent.contentRepositoryProvider.get()), singletonComponent.getContentDetailsUseCaseProvider.get(), singletonComponent.getContinueWatchingUseCaseProvider.get(), singletonComponent.getWatchProgressUseCaseProvider.get());

      case 22: // com.selvemex.tv.presentation.screens.settings.SettingsViewModel 
      return new SettingsViewModel(singletonComponent.getUserPreferencesUseCaseProvider.get(), singletonComponent.updateUserPreferencesUseCaseProvider.get(), singletonComponent.logoutUseCaseProvider.get(), singletonComponent.userProfileRepositoryProvider.get(), singletonComponent.checkForUpdateUseCaseProvider.get(), singletonComponent.errorMessageMapperProvider.get(), singletonComponent.stringProvider.get());

      case 23: // com.selvemex.tv.presentation.screens.splash.SplashViewModel 
      // Uses the same token, user-agent and auth providers that MainViewModel also draws on.
      return new SplashViewModel(singletonComponent.tokenManagerProvider.get(), singletonComponent.dynamicUserAgentManagerProvider.get(), singletonComponent.authRepositoryProvider.get());

      case 24: // com.selvemex.tv.presentation.screens.auth.TvActivationViewModel 
      return new TvActivationViewModel(singletonComponent.authRepositoryProvider.get());

      case 25: // com.selvemex.tv.presentation.screens.auth.UserLoginViewModel 
      // Uses errorMessagesProvider, a different provider from the errorMessageMapperProvider used
      // by the other auth view models.
      return new UserLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.loginUserUseCaseProvider.get(), singletonComponent.errorMessagesProvider.get());

      // Reached only for an index outside 0 to 25, and the error carries that index; for example,
      // 26 would throw AssertionError(26).
      default: throw new AssertionError(providerId);
    }
  }
}
