/*
 * Builds CategoryViewModel instances from four injected providers. get() asks each provider for a
 * value at the time of the call, in constructor order, and hands the values to newInstance, which
 * calls the constructor. create() is a static entry point that wraps the same four providers in a
 * new factory.
 */
package com.selvemex.tv.presentation.screens.category;

import app.errors.ErrorMessageMapper;
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase;
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase;
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements t3.c_2 {
  /**
   * No provider is read until get() runs, so each call to get() uses whatever the providers return
   * at that moment.
   */
  private final Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<SearchContentUseCase> searchContentUseCaseProvider;

  /**
   * Though named for an error handler, this provides the ErrorMessageMapper passed as the fourth
   * constructor argument.
   */
  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public CategoryViewModel_Factory(
      Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<SearchContentUseCase> searchContentUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.getContentByCategoryUseCaseProvider = getContentByCategoryUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.searchContentUseCaseProvider = searchContentUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Each call builds a new CategoryViewModel; the factory keeps no reference to it.
    return newInstance(getContentByCategoryUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), searchContentUseCaseProvider.get(), errorHandlerProvider.get());
  }

  public static CategoryViewModel_Factory create(
      javax.inject.Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider,
      javax.inject.Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      javax.inject.Provider<SearchContentUseCase> searchContentUseCaseProvider,
      javax.inject.Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new CategoryViewModel_Factory(getContentByCategoryUseCaseProvider, getCategoriesUseCaseProvider, searchContentUseCaseProvider, errorHandlerProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without any
   * providers.
   */
  public static CategoryViewModel newInstance(GetContentByCategoryUseCase getContentByCategoryUseCase,
      GetCategoriesUseCase getCategoriesUseCase, SearchContentUseCase searchContentUseCase,
      ErrorMessageMapper errorHandler) {
    return new CategoryViewModel(getContentByCategoryUseCase, getCategoriesUseCase, searchContentUseCase, errorHandler);
  }
}
