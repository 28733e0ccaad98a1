/*
 * Produces GetSeasonEpisodesUseCase objects: get() resolves the ContentRepository provider held
 * since construction and passes the repository to newInstance, which invokes the use case
 * constructor.
 */
package com.selvemex.tv.domain.usecase.series;

import com.selvemex.tv.domain.repository.ContentRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetSeasonEpisodesUseCase_Factory implements c_2 {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public GetSeasonEpisodesUseCase_Factory(
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetSeasonEpisodesUseCase get() {
    // Nothing is cached here, so two get() calls return two distinct use case objects even if the
    // provider hands back the same repository.
    return newInstance(contentRepositoryProvider.get());
  }

  public static GetSeasonEpisodesUseCase_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new GetSeasonEpisodesUseCase_Factory(contentRepositoryProvider);
  }

  public static GetSeasonEpisodesUseCase newInstance(ContentRepository contentRepository) {
    return new GetSeasonEpisodesUseCase(contentRepository);
  }
}
