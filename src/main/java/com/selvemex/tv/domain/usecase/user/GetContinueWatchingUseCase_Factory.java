/*
 * Supplies GetContinueWatchingUseCase objects. The factory holds one UserRepository provider, and
 * get() resolves it and then delegates to newInstance, which calls the use case constructor with
 * that repository.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase;

import javax.inject.Provider;

import t3.c_2;

public final class GetContinueWatchingUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetContinueWatchingUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetContinueWatchingUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only stores the provider. Nothing is requested from it until get() is called, so creating the
   * factory does not touch the repository.
   */
  public static GetContinueWatchingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetContinueWatchingUseCase_Factory(userRepositoryProvider);
  }

  public static GetContinueWatchingUseCase newInstance(UserRepository userRepository) {
    return new GetContinueWatchingUseCase(userRepository);
  }
}
