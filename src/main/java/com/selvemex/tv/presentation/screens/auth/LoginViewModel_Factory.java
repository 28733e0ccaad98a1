/*
 * Builds a LoginViewModel from seven injected dependencies. The constructor only stores Provider
 * handles, and nothing is resolved until get() runs. get() asks each provider once, in constructor
 * order, and hands the results to newInstance. create() is a static shortcut for the constructor,
 * and newInstance() lets callers that already hold resolved objects build the view model directly.
 */
package com.selvemex.tv.presentation.screens.auth;

import android.app.Application;

import app.device.EmulatorDetector;
import app.errors.ErrorMessageMapper;

import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase;
import com.selvemex.tv.domain.usecase.auth.RegisterDeviceUseCase;
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements t3.c_2 {
  /**
   * Providers are stored rather than their values, so a dependency bound with a narrower lifetime
   * is fetched again each time get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  private final Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider;

  private final Provider<EmulatorDetector> deviceIdentifierManagerProvider;

  private final Provider<DeviceLimitHandler> deviceLimitHandlerProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<DeviceLimitHandler> deviceLimitHandlerProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
    this.getDeviceStatusUseCaseProvider = getDeviceStatusUseCaseProvider;
    this.deviceIdentifierManagerProvider = deviceIdentifierManagerProvider;
    this.deviceLimitHandlerProvider = deviceLimitHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks every provider again, so two calls give two separate view models; whether
    // they share a dependency depends on that provider's binding. The argument order must match
    // the LoginViewModel constructor exactly.
    return newInstance(applicationProvider.get(), registerDeviceUseCaseProvider.get(), getDeviceStatusUseCaseProvider.get(), deviceIdentifierManagerProvider.get(), deviceLimitHandlerProvider.get(), errorHandlerProvider.get(), tokenManagerProvider.get());
  }

  /**
   * Calls no provider; resolution waits until get().
   */
  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<DeviceLimitHandler> deviceLimitHandlerProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new LoginViewModel_Factory(applicationProvider, registerDeviceUseCaseProvider, getDeviceStatusUseCaseProvider, deviceIdentifierManagerProvider, deviceLimitHandlerProvider, errorHandlerProvider, tokenManagerProvider);
  }

  /**
   * Passes its arguments straight through in the same order and does no checks of its own.
   */
  public static LoginViewModel newInstance(Application application,
      RegisterDeviceUseCase registerDeviceUseCase, GetDeviceStatusUseCase getDeviceStatusUseCase,
      EmulatorDetector deviceIdentifierManager, DeviceLimitHandler deviceLimitHandler,
      ErrorMessageMapper errorHandler, TokenManager tokenManager) {
    return new LoginViewModel(application, registerDeviceUseCase, getDeviceStatusUseCase, deviceIdentifierManager, deviceLimitHandler, errorHandler, tokenManager);
  }
}
