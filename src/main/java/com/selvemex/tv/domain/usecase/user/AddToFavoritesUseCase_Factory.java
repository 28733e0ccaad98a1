/*
 * Creates AddToFavoritesUseCase objects around a UserRepository. The single provider is stored at
 * construction and resolved on each get(), and the repository is passed to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class AddToFavoritesUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddToFavoritesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddToFavoritesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AddToFavoritesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddToFavoritesUseCase_Factory(userRepositoryProvider);
  }

  /**
   * This is the only place that calls the use case constructor. get() uses it, and so can callers
   * that already hold a UserRepository.
   */
  public static AddToFavoritesUseCase newInstance(UserRepository userRepository) {
    return new AddToFavoritesUseCase(userRepository);
  }
}
