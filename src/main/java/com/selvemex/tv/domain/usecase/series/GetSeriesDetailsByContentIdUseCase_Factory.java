/*
 * Builds GetSeriesDetailsByContentIdUseCase from two providers, a ContentRepository and a
 * GetContentDetailsUseCase, so the resulting use case depends on another use case as well as on
 * the repository. Each get() resolves both providers and passes the results to newInstance in that
 * order. The constructor and create only store the providers.
 */
package com.selvemex.tv.domain.usecase.series;

import com.selvemex.tv.domain.repository.ContentRepository;

import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase;

import javax.inject.Provider;

import t3.c_2;

public final class GetSeriesDetailsByContentIdUseCase_Factory implements c_2 {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider;

  public GetSeriesDetailsByContentIdUseCase_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.getContentDetailsUseCaseProvider = getContentDetailsUseCaseProvider;
  }

  @Override
  public GetSeriesDetailsByContentIdUseCase get() {
    // The repository provider is read before the details use case provider, matching the parameter
    // order of newInstance. The two types differ, so swapping the arguments would not compile.
    return newInstance(contentRepositoryProvider.get(), getContentDetailsUseCaseProvider.get());
  }

  public static GetSeriesDetailsByContentIdUseCase_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider) {
    return new GetSeriesDetailsByContentIdUseCase_Factory(contentRepositoryProvider, getContentDetailsUseCaseProvider);
  }

  public static GetSeriesDetailsByContentIdUseCase newInstance(
      ContentRepository contentRepository, GetContentDetailsUseCase getContentDetailsUseCase) {
    return new GetSeriesDetailsByContentIdUseCase(contentRepository, getContentDetailsUseCase);
  }
}
