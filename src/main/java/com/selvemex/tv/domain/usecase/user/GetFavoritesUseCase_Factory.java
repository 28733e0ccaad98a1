/*
 * Supplies GetFavoritesUseCase objects by resolving the stored UserRepository provider in get()
 * and handing the repository to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetFavoritesUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetFavoritesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // Each call yields a distinct use case object, and the factory keeps no instance of its own.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetFavoritesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFavoritesUseCase_Factory(userRepositoryProvider);
  }

  public static GetFavoritesUseCase newInstance(UserRepository userRepository) {
    return new GetFavoritesUseCase(userRepository);
  }
}
