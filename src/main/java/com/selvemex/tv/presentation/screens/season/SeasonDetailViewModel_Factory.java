/*
 * Builds a SeasonDetailViewModel from its season-episodes use case. get calls the Provider on each
 * invocation and passes the result to newInstance. create wraps a provider in a new factory, while
 * newInstance constructs directly from a use case that is already in hand.
 */
package com.selvemex.tv.presentation.screens.season;

import javax.inject.Provider;

import com.selvemex.tv.domain.usecase.series.GetSeasonEpisodesUseCase;

import inject.InstanceFactory;

/**
 * Injection factory for {@link SeasonDetailViewModel}.
 */
public final class SeasonDetailViewModel_Factory implements InstanceFactory {
  private final Provider<GetSeasonEpisodesUseCase> getSeasonEpisodesUseCaseProvider;

  public SeasonDetailViewModel_Factory(
      Provider<GetSeasonEpisodesUseCase> getSeasonEpisodesUseCaseProvider) {
    this.getSeasonEpisodesUseCaseProvider = getSeasonEpisodesUseCaseProvider;
  }

  @Override
  public SeasonDetailViewModel get() {
    // Whether repeated calls share one use case depends on how the provider is bound, not on this
    // factory.
    return newInstance(getSeasonEpisodesUseCaseProvider.get());
  }

  public static SeasonDetailViewModel_Factory create(
      Provider<GetSeasonEpisodesUseCase> getSeasonEpisodesUseCaseProvider) {
    return new SeasonDetailViewModel_Factory(getSeasonEpisodesUseCaseProvider);
  }

  public static SeasonDetailViewModel newInstance(
      GetSeasonEpisodesUseCase getSeasonEpisodesUseCase) {
    return new SeasonDetailViewModel(getSeasonEpisodesUseCase);
  }
}
