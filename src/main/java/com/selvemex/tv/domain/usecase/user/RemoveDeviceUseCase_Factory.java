/*
 * Creates RemoveDeviceUseCase objects around a UserRepository. The provider is stored once, then
 * resolved by every get() call before newInstance builds the use case.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class RemoveDeviceUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public RemoveDeviceUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RemoveDeviceUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RemoveDeviceUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RemoveDeviceUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the provider entirely, for callers that already hold the repository.
   */
  public static RemoveDeviceUseCase newInstance(UserRepository userRepository) {
    return new RemoveDeviceUseCase(userRepository);
  }
}
