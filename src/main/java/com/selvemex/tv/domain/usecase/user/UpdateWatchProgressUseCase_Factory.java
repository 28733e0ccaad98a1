/*
 * Builds UpdateWatchProgressUseCase objects from a stored UserRepository provider, resolving it in
 * get() and passing the repository to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class UpdateWatchProgressUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateWatchProgressUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateWatchProgressUseCase get() {
    // Reads the provider on every call, so each returned use case is new and wraps the repository
    // supplied at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateWatchProgressUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateWatchProgressUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateWatchProgressUseCase newInstance(UserRepository userRepository) {
    return new UpdateWatchProgressUseCase(userRepository);
  }
}
