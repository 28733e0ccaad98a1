/*
 * Produces GetWatchHistoryUseCase objects from a stored UserRepository provider, with get()
 * resolving it and newInstance calling the constructor.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetWatchHistoryUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetWatchHistoryUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetWatchHistoryUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * A static alternative to the public constructor. It stores the provider without resolving it,
   * so no repository is obtained until get() runs.
   */
  public static GetWatchHistoryUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetWatchHistoryUseCase_Factory(userRepositoryProvider);
  }

  public static GetWatchHistoryUseCase newInstance(UserRepository userRepository) {
    return new GetWatchHistoryUseCase(userRepository);
  }
}
