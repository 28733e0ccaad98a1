/*
 * Produces GetWatchProgressUseCase objects: each get() asks the stored provider for a
 * UserRepository and passes it to newInstance, which wraps it in a new use case.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetWatchProgressUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetWatchProgressUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetWatchProgressUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetWatchProgressUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetWatchProgressUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Both get() and any caller that already holds a repository go through this method, so both
   * paths build the use case the same way.
   */
  public static GetWatchProgressUseCase newInstance(UserRepository userRepository) {
    return new GetWatchProgressUseCase(userRepository);
  }
}
