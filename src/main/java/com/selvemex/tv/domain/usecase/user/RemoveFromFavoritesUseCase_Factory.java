/*
 * Supplies RemoveFromFavoritesUseCase objects: get() takes a UserRepository from the stored
 * provider and hands it to newInstance, which calls the use case constructor.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class RemoveFromFavoritesUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public RemoveFromFavoritesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RemoveFromFavoritesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. The provider stays unresolved until get() is called.
   */
  public static RemoveFromFavoritesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RemoveFromFavoritesUseCase_Factory(userRepositoryProvider);
  }

  public static RemoveFromFavoritesUseCase newInstance(UserRepository userRepository) {
    return new RemoveFromFavoritesUseCase(userRepository);
  }
}
