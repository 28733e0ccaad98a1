/*
 * Produces GetEpisodeStreamUseCase objects backed by a ContentRepository. The factory keeps only
 * the provider, and each get() asks it for a repository and builds a new use case through
 * newInstance.
 */
package com.selvemex.tv.domain.usecase.series;

import com.selvemex.tv.domain.repository.ContentRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetEpisodeStreamUseCase_Factory implements c_2 {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public GetEpisodeStreamUseCase_Factory(
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetEpisodeStreamUseCase get() {
    return newInstance(contentRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The provider is stored, not resolved, so no repository
   * is requested until get() runs.
   */
  public static GetEpisodeStreamUseCase_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new GetEpisodeStreamUseCase_Factory(contentRepositoryProvider);
  }

  public static GetEpisodeStreamUseCase newInstance(ContentRepository contentRepository) {
    return new GetEpisodeStreamUseCase(contentRepository);
  }
}
