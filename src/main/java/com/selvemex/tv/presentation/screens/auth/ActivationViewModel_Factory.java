/*
 * Creates ActivationViewModel instances for Dagger from providers of the device activation use
 * case, the error message mapper and a string provider. The providers are stored as given and are
 * only resolved inside get, which builds a new view model on every call.
 */
package com.selvemex.tv.presentation.screens.auth;

import com.selvemex.tv.domain.usecase.auth.ActivateDeviceUseCase;
import dagger.internal.Factory;
import app.errors.ErrorMessageMapper;
import javax.inject.Provider;
import app.i18n.StringProvider;

public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  private final Provider<ActivateDeviceUseCase> activateDeviceUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  private final Provider<StringProvider> stringProvider;

  public ActivationViewModel_Factory(Provider<ActivateDeviceUseCase> activateDeviceUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    this.activateDeviceUseCaseProvider = activateDeviceUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ActivationViewModel get() {
    // Resolution follows constructor order: use case, then error mapper, then string provider.
    return newInstance(activateDeviceUseCaseProvider.get(), errorHandlerProvider.get(), stringProvider.get());
  }

  public static ActivationViewModel_Factory create(
      Provider<ActivateDeviceUseCase> activateDeviceUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    return new ActivationViewModel_Factory(activateDeviceUseCaseProvider, errorHandlerProvider, stringProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ActivationViewModel newInstance(ActivateDeviceUseCase activateDeviceUseCase,
      ErrorMessageMapper errorHandler, StringProvider stringProvider) {
    return new ActivationViewModel(activateDeviceUseCase, errorHandler, stringProvider);
  }
}
