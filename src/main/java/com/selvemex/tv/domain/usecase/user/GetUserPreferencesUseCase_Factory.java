/*
 * Builds GetUserPreferencesUseCase objects from a UserRepository provider. The constructor or
 * create stores the provider, and each get() reads it and passes the repository to newInstance.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase;

import javax.inject.Provider;

import t3.c_2;

public final class GetUserPreferencesUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserPreferencesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserPreferencesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserPreferencesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserPreferencesUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Callers that already own a UserRepository can call this directly and skip the provider. They
   * get the same kind of object that get() would build.
   */
  public static GetUserPreferencesUseCase newInstance(UserRepository userRepository) {
    return new GetUserPreferencesUseCase(userRepository);
  }
}
