/*
 * Supplies UpdateDeviceNameUseCase objects built around a UserRepository, which get() reads from
 * the stored provider and passes to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class UpdateDeviceNameUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateDeviceNameUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateDeviceNameUseCase get() {
    // A fresh use case is made on each call, wrapping the repository the provider returns at that
    // time.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateDeviceNameUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateDeviceNameUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateDeviceNameUseCase newInstance(UserRepository userRepository) {
    return new UpdateDeviceNameUseCase(userRepository);
  }
}
