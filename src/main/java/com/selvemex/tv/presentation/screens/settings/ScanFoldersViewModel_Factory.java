/*
 * Builds ScanFoldersViewModel instances from three providers: the content repository, the error
 * message mapper and the string provider. create wraps the providers, get resolves all three and
 * passes them to newInstance, and newInstance calls the constructor. No dependency is resolved
 * before get.
 */
package com.selvemex.tv.presentation.screens.settings;

import app.errors.ErrorMessageMapper;
import app.i18n.StringProvider;
import inject.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.ContentRepository;

/**
 * Stores providers, so each lookup happens only when a view model is built.
 */
public final class ScanFoldersViewModel_Factory implements Factory {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  private final Provider<StringProvider> stringProvider;

  public ScanFoldersViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Queries each provider on every call, so two calls give two separate view models.
   */
  @Override
  public ScanFoldersViewModel get() {
    return newInstance(contentRepositoryProvider.get(), errorHandlerProvider.get(), stringProvider.get());
  }

  /**
   * Only wraps the providers; it resolves nothing.
   */
  public static ScanFoldersViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    return new ScanFoldersViewModel_Factory(contentRepositoryProvider, errorHandlerProvider, stringProvider);
  }

  /**
   * The argument order must match the ScanFoldersViewModel constructor that get depends on.
   */
  public static ScanFoldersViewModel newInstance(ContentRepository contentRepository,
      ErrorMessageMapper errorHandler, StringProvider stringProvider) {
    return new ScanFoldersViewModel(contentRepository, errorHandler, stringProvider);
  }
}
