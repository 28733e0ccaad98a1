/*
 * Builds UpdateUserPreferencesUseCase objects. The UserRepository provider given at construction
 * is resolved in each get(), and the repository goes to newInstance, which invokes the use case
 * constructor.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class UpdateUserPreferencesUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserPreferencesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserPreferencesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserPreferencesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserPreferencesUseCase_Factory(userRepositoryProvider);
  }

  /**
   * A direct route for callers that already hold a repository. get() uses the same method, so the
   * construction step lives in one place.
   */
  public static UpdateUserPreferencesUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserPreferencesUseCase(userRepository);
  }
}
