/*
 * Builds a SearchViewModel from a search-content use case and an error message mapper. get calls
 * each Provider's get on every invocation and hands both results to newInstance. create wraps two
 * providers in a new factory, and newInstance constructs directly from dependencies that are
 * already in hand.
 */
package com.selvemex.tv.presentation.screens.search;

import app.errors.ErrorMessageMapper;

import com.selvemex.tv.domain.usecase.content.SearchContentUseCase;

import inject.InstanceFactory;

import javax.inject.Provider;

/**
 * Injection factory for {@link SearchViewModel}.
 */
public final class SearchViewModel_Factory implements InstanceFactory {
  private final Provider<SearchContentUseCase> searchContentUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public SearchViewModel_Factory(Provider<SearchContentUseCase> searchContentUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.searchContentUseCaseProvider = searchContentUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Dependencies are fetched in constructor order, use case first and then mapper. Whether
    // repeated calls share them depends on how each provider is bound.
    return newInstance(searchContentUseCaseProvider.get(), errorHandlerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchContentUseCase> searchContentUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new SearchViewModel_Factory(searchContentUseCaseProvider, errorHandlerProvider);
  }

  /**
   * This path skips the providers entirely and passes the arguments straight to the
   * SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(SearchContentUseCase searchContentUseCase,
      ErrorMessageMapper errorHandler) {
    return new SearchViewModel(searchContentUseCase, errorHandler);
  }
}
