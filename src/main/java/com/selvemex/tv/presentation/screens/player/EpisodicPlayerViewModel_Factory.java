/*
 * Builds EpisodicPlayerViewModel instances for dependency injection from ten providers, one for
 * each constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get pulls a value from every provider and passes them to newInstance,
 * which is where the view model constructor is called. Because get asks each provider again on
 * every call, each view model receives whatever those providers hand out at that moment, whether
 * shared or new objects.
 */
package com.selvemex.tv.presentation.screens.player;

import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase;
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase;
import com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase;
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase;
import com.selvemex.tv.presentation.player.ExoPlayerManager;
import com.selvemex.tv.presentation.player.MpvPlayerManager;

import di.Factory;
import okhttp3.OkHttpClient;
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase;

import javax.inject.Provider;

public final class EpisodicPlayerViewModel_Factory implements Factory<EpisodicPlayerViewModel> {
  /**
   * Providers are kept instead of values, so dependencies are looked up at each get call and not
   * when the factory is built.
   */
  private final Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider;

  private final Provider<GetSeriesDetailsByContentIdUseCase> getSeriesDetailsUseCaseProvider;

  private final Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider;

  private final Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider;

  private final Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider;

  /**
   * The view model receives both an ExoPlayer-based and an mpv-based player manager; this factory
   * does not choose between them.
   */
  private final Provider<ExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<MpvPlayerManager> mpvPlayerManagerProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the providers unchanged and calls none of them, so a provider that would fail only
   * fails later, inside get.
   */
  public EpisodicPlayerViewModel_Factory(Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<GetSeriesDetailsByContentIdUseCase> getSeriesDetailsUseCaseProvider,
      Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<MpvPlayerManager> mpvPlayerManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.getContentDetailsUseCaseProvider = getContentDetailsUseCaseProvider;
    this.getSeriesDetailsUseCaseProvider = getSeriesDetailsUseCaseProvider;
    this.getEpisodeStreamUseCaseProvider = getEpisodeStreamUseCaseProvider;
    this.updateWatchProgressUseCaseProvider = updateWatchProgressUseCaseProvider;
    this.getContinueWatchingUseCaseProvider = getContinueWatchingUseCaseProvider;
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.mpvPlayerManagerProvider = mpvPlayerManagerProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves the ten providers in the order of newInstance's parameters and builds a new view
   * model on every call; nothing is cached here.
   */
  @Override
  public EpisodicPlayerViewModel get() {
    return newInstance(getContentDetailsUseCaseProvider.get(), getSeriesDetailsUseCaseProvider.get(), getEpisodeStreamUseCaseProvider.get(), updateWatchProgressUseCaseProvider.get(), getContinueWatchingUseCaseProvider.get(), exoPlayerManagerProvider.get(), mpvPlayerManagerProvider.get(), userPreferencesManagerProvider.get(), tokenManagerProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor, so callers can build the
   * factory without naming the constructor.
   */
  public static EpisodicPlayerViewModel_Factory create(
      Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<GetSeriesDetailsByContentIdUseCase> getSeriesDetailsUseCaseProvider,
      Provider<GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<MpvPlayerManager> mpvPlayerManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new EpisodicPlayerViewModel_Factory(getContentDetailsUseCaseProvider, getSeriesDetailsUseCaseProvider, getEpisodeStreamUseCaseProvider, updateWatchProgressUseCaseProvider, getContinueWatchingUseCaseProvider, exoPlayerManagerProvider, mpvPlayerManagerProvider, userPreferencesManagerProvider, tokenManagerProvider, okHttpClientProvider);
  }

  /**
   * Plain construction from already-resolved dependencies, usable without providers. get delegates
   * here, so a change to the view model's constructor must be mirrored in this signature, in the
   * create and constructor parameter lists, and in the call inside get.
   */
  public static EpisodicPlayerViewModel newInstance(GetContentDetailsUseCase getContentDetailsUseCase,
      GetSeriesDetailsByContentIdUseCase getSeriesDetailsUseCase,
      GetEpisodeStreamUseCase getEpisodeStreamUseCase,
      UpdateWatchProgressUseCase updateWatchProgressUseCase,
      GetContinueWatchingUseCase getContinueWatchingUseCase, ExoPlayerManager exoPlayerManager,
      MpvPlayerManager mpvPlayerManager, UserPreferencesManager userPreferencesManager,
      TokenManager tokenManager, OkHttpClient okHttpClient) {
    return new EpisodicPlayerViewModel(getContentDetailsUseCase, getSeriesDetailsUseCase, getEpisodeStreamUseCase, updateWatchProgressUseCase, getContinueWatchingUseCase, exoPlayerManager, mpvPlayerManager, userPreferencesManager, tokenManager, okHttpClient);
  }
}
