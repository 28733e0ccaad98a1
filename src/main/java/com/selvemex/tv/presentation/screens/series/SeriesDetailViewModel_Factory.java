/*
 * Builds SeriesDetailViewModel instances for dependency injection from five use-case providers:
 * series details by content id, episode stream, content details, continue watching and watch
 * progress. The providers are stored when the factory is built, and each is asked for a value only
 * when get() runs. Every get() therefore constructs a new view model from whatever the providers
 * return at that moment. The static create and newInstance methods are further entry points:
 * create wraps providers in a factory, and newInstance builds a view model directly from use cases
 * that are already resolved.
 */
package com.selvemex.tv.presentation.screens.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesDetailViewModel_Factory implements Factory<SeriesDetailViewModel> {
  /**
   * The provider fields are final and are not read before get(), so resolving the use cases waits
   * until a view model is requested.
   */
  private final Provider<com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase> getSeriesDetailsByContentIdUseCaseProvider;

  private final Provider<com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider;

  private final Provider<com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase> getContentDetailsUseCaseProvider;

  private final Provider<com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider;

  private final Provider<com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase> getWatchProgressUseCaseProvider;

  public SeriesDetailViewModel_Factory(
      Provider<com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase> getSeriesDetailsByContentIdUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase> getWatchProgressUseCaseProvider) {
    this.getSeriesDetailsByContentIdUseCaseProvider = getSeriesDetailsByContentIdUseCaseProvider;
    this.getEpisodeStreamUseCaseProvider = getEpisodeStreamUseCaseProvider;
    this.getContentDetailsUseCaseProvider = getContentDetailsUseCaseProvider;
    this.getContinueWatchingUseCaseProvider = getContinueWatchingUseCaseProvider;
    this.getWatchProgressUseCaseProvider = getWatchProgressUseCaseProvider;
  }

  @Override
  public SeriesDetailViewModel get() {
    // The providers are queried in constructor order and passed by position to newInstance. All
    // five use-case types differ, so a reordered argument fails to compile rather than reaching
    // the wrong parameter.
    return newInstance(getSeriesDetailsByContentIdUseCaseProvider.get(), getEpisodeStreamUseCaseProvider.get(), getContentDetailsUseCaseProvider.get(), getContinueWatchingUseCaseProvider.get(), getWatchProgressUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each call returns a new factory over
   * the given providers.
   */
  public static SeriesDetailViewModel_Factory create(
      Provider<com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase> getSeriesDetailsByContentIdUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase> getEpisodeStreamUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase> getWatchProgressUseCaseProvider) {
    return new SeriesDetailViewModel_Factory(getSeriesDetailsByContentIdUseCaseProvider, getEpisodeStreamUseCaseProvider, getContentDetailsUseCaseProvider, getContinueWatchingUseCaseProvider, getWatchProgressUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so callers can supply use cases that are already built; get()
   * delegates here, which keeps construction in one place.
   */
  public static SeriesDetailViewModel newInstance(
      com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase getSeriesDetailsByContentIdUseCase,
      com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase getEpisodeStreamUseCase,
      com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase getContentDetailsUseCase,
      com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase getContinueWatchingUseCase,
      com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase getWatchProgressUseCase) {
    return new SeriesDetailViewModel(getSeriesDetailsByContentIdUseCase, getEpisodeStreamUseCase, getContentDetailsUseCase, getContinueWatchingUseCase, getWatchProgressUseCase);
  }
}
