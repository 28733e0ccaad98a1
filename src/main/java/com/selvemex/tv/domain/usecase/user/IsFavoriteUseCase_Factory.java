/*
 * Creates IsFavoriteUseCase objects by resolving a stored UserRepository provider in get() and
 * passing the repository to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class IsFavoriteUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public IsFavoriteUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IsFavoriteUseCase get() {
    // No instance is cached, so two calls give two separate use case objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static IsFavoriteUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new IsFavoriteUseCase_Factory(userRepositoryProvider);
  }

  public static IsFavoriteUseCase newInstance(UserRepository userRepository) {
    return new IsFavoriteUseCase(userRepository);
  }
}
