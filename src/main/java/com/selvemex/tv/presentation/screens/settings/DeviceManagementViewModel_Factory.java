/*
 * Builds DeviceManagementViewModel instances for the injection graph from four providers: the
 * device-status use case, the device-limit handler, the user repository and the error message
 * mapper. create stores the providers, get resolves each one and passes the results to
 * newInstance, and newInstance calls the view model constructor. Nothing is resolved until get is
 * called.
 */
package com.selvemex.tv.presentation.screens.settings;

import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase;
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler;
import app.errors.ErrorMessageMapper;
import inject.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.UserRepository;

/**
 * Holds providers rather than resolved objects, so each dependency is looked up only when a view
 * model is requested.
 */
public final class DeviceManagementViewModel_Factory implements Factory {
  private final Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider;

  private final Provider<DeviceLimitHandler> deviceLimitHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The error mapper provider is named errorHandler here; its type is ErrorMessageMapper.
   */
  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public DeviceManagementViewModel_Factory(
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<DeviceLimitHandler> deviceLimitHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.getDeviceStatusUseCaseProvider = getDeviceStatusUseCaseProvider;
    this.deviceLimitHandlerProvider = deviceLimitHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Calls every provider again on each get, so each call yields a new view model. Dependencies are
   * shared only if a provider itself returns the same object.
   */
  @Override
  public DeviceManagementViewModel get() {
    return newInstance(getDeviceStatusUseCaseProvider.get(), deviceLimitHandlerProvider.get(), userRepositoryProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only wraps the given providers; no dependency is created at this point.
   */
  public static DeviceManagementViewModel_Factory create(
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<DeviceLimitHandler> deviceLimitHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new DeviceManagementViewModel_Factory(getDeviceStatusUseCaseProvider, deviceLimitHandlerProvider, userRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds a view model directly from ready dependencies. The argument order must match the
   * DeviceManagementViewModel constructor, because get relies on this method.
   */
  public static DeviceManagementViewModel newInstance(GetDeviceStatusUseCase getDeviceStatusUseCase,
      DeviceLimitHandler deviceLimitHandler, UserRepository userRepository,
      ErrorMessageMapper errorHandler) {
    return new DeviceManagementViewModel(getDeviceStatusUseCase, deviceLimitHandler, userRepository, errorHandler);
  }
}
