/*
 * Creates ClearWatchHistoryUseCase objects: get() takes a UserRepository from the stored provider
 * and builds the use case through newInstance, while create offers a static route to a new
 * factory.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class ClearWatchHistoryUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public ClearWatchHistoryUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ClearWatchHistoryUseCase get() {
    // A new use case is constructed on every call rather than reused.
    return newInstance(userRepositoryProvider.get());
  }

  public static ClearWatchHistoryUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ClearWatchHistoryUseCase_Factory(userRepositoryProvider);
  }

  public static ClearWatchHistoryUseCase newInstance(UserRepository userRepository) {
    return new ClearWatchHistoryUseCase(userRepository);
  }
}
