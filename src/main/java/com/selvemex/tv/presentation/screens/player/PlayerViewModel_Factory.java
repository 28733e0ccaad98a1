/*
 * Dagger factory for PlayerViewModel. It keeps fifteen providers, one for each constructor
 * dependency. Each get() call asks every provider for a value in constructor order and hands the
 * results to newInstance, which calls the PlayerViewModel constructor. create wraps a set of
 * providers in a new factory. newInstance lets code that already holds the dependencies build the
 * view model without providers.
 */
package com.selvemex.tv.presentation.screens.player;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.selvemex.tv.presentation.player.ExoPlayerManager;
import com.selvemex.tv.presentation.player.MpvPlayerManager;
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase;
import com.selvemex.tv.domain.usecase.content.GetScheduleStreamUseCase;
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase;
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase;
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase;
import com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase;
import com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase;
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase;
import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.core.security.DynamicUserAgentManager;
import okhttp3.OkHttpClient;
import com.selvemex.tv.domain.repository.ContentRepository;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Every provider field is read only in get(). Whether a provider returns a shared or a fresh
   * object depends on how its type is bound, not on this class.
   */
  private final Provider<ExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<MpvPlayerManager> mpvPlayerManagerProvider;

  private final Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider;

  private final Provider<GetScheduleStreamUseCase> getScheduleStreamUseCaseProvider;

  private final Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider;

  private final Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider;

  private final Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider;

  private final Provider<SavePlaybackProgressUseCase> savePlaybackProgressUseCaseProvider;

  private final Provider<GetPlaybackProgressUseCase> getPlaybackProgressUseCaseProvider;

  private final Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public PlayerViewModel_Factory(Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<MpvPlayerManager> mpvPlayerManagerProvider,
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider,
      Provider<GetScheduleStreamUseCase> getScheduleStreamUseCaseProvider,
      Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider,
      Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider,
      Provider<SavePlaybackProgressUseCase> savePlaybackProgressUseCaseProvider,
      Provider<GetPlaybackProgressUseCase> getPlaybackProgressUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.mpvPlayerManagerProvider = mpvPlayerManagerProvider;
    this.getContentStreamUseCaseProvider = getContentStreamUseCaseProvider;
    this.getScheduleStreamUseCaseProvider = getScheduleStreamUseCaseProvider;
    this.getEpisodeStreamUseCaseProvider = getEpisodeStreamUseCaseProvider;
    this.getLiveTVChannelsUseCaseProvider = getLiveTVChannelsUseCaseProvider;
    this.getTvChannelCategoriesUseCaseProvider = getTvChannelCategoriesUseCaseProvider;
    this.savePlaybackProgressUseCaseProvider = savePlaybackProgressUseCaseProvider;
    this.getPlaybackProgressUseCaseProvider = getPlaybackProgressUseCaseProvider;
    this.updateWatchProgressUseCaseProvider = updateWatchProgressUseCaseProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userAgentManagerProvider = userAgentManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  /**
   * Each call builds a new PlayerViewModel, because the factory caches neither the view model nor
   * the values from its providers.
   */
  @Override
  public PlayerViewModel get() {
    // Providers are resolved left to right, in the same order as the constructor parameters. No
    // checks run here, so a provider that returns null passes null straight into the constructor.
    return newInstance(exoPlayerManagerProvider.get(), mpvPlayerManagerProvider.get(), getContentStreamUseCaseProvider.get(), getScheduleStreamUseCaseProvider.get(), getEpisodeStreamUseCaseProvider.get(), getLiveTVChannelsUseCaseProvider.get(), getTvChannelCategoriesUseCaseProvider.get(), savePlaybackProgressUseCaseProvider.get(), getPlaybackProgressUseCaseProvider.get(), updateWatchProgressUseCaseProvider.get(), userPreferencesManagerProvider.get(), tokenManagerProvider.get(), userAgentManagerProvider.get(), okHttpClientProvider.get(), contentRepositoryProvider.get());
  }

  /**
   * Static way to build the factory. It only forwards the fifteen providers, in order, to the
   * constructor.
   */
  public static PlayerViewModel_Factory create(
      Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<MpvPlayerManager> mpvPlayerManagerProvider,
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider,
      Provider<GetScheduleStreamUseCase> getScheduleStreamUseCaseProvider,
      Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider,
      Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider,
      Provider<SavePlaybackProgressUseCase> savePlaybackProgressUseCaseProvider,
      Provider<GetPlaybackProgressUseCase> getPlaybackProgressUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new PlayerViewModel_Factory(exoPlayerManagerProvider, mpvPlayerManagerProvider, getContentStreamUseCaseProvider, getScheduleStreamUseCaseProvider, getEpisodeStreamUseCaseProvider, getLiveTVChannelsUseCaseProvider, getTvChannelCategoriesUseCaseProvider, savePlaybackProgressUseCaseProvider, getPlaybackProgressUseCaseProvider, updateWatchProgressUseCaseProvider, userPreferencesManagerProvider, tokenManagerProvider, userAgentManagerProvider, okHttpClientProvider, contentRepositoryProvider);
  }

  /**
   * Builds the view model from objects already in hand, with no providers involved. The argument
   * order here must match the PlayerViewModel constructor.
   */
  public static PlayerViewModel newInstance(ExoPlayerManager exoPlayerManager,
      MpvPlayerManager mpvPlayerManager, GetContentStreamUseCase getContentStreamUseCase,
      GetScheduleStreamUseCase getScheduleStreamUseCase,
      GetEpisodeStreamUseCase getEpisodeStreamUseCase,
      GetLiveTVChannelsUseCase getLiveTVChannelsUseCase,
      GetTvChannelCategoriesUseCase getTvChannelCategoriesUseCase,
      SavePlaybackProgressUseCase savePlaybackProgressUseCase,
      GetPlaybackProgressUseCase getPlaybackProgressUseCase,
      UpdateWatchProgressUseCase updateWatchProgressUseCase,
      UserPreferencesManager userPreferencesManager, TokenManager tokenManager,
      DynamicUserAgentManager userAgentManager, OkHttpClient okHttpClient,
      ContentRepository contentRepository) {
    return new PlayerViewModel(exoPlayerManager, mpvPlayerManager, getContentStreamUseCase, getScheduleStreamUseCase, getEpisodeStreamUseCase, getLiveTVChannelsUseCase, getTvChannelCategoriesUseCase, savePlaybackProgressUseCase, getPlaybackProgressUseCase, updateWatchProgressUseCase, userPreferencesManager, tokenManager, userAgentManager, okHttpClient, contentRepository);
  }
}
