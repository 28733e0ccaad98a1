/*
 * Builds GetUserProfileUseCase objects: get() resolves the UserRepository provider saved at
 * construction and passes the repository through newInstance to the use case constructor.
 */
package com.selvemex.tv.domain.usecase.user;

import com.selvemex.tv.domain.repository.UserRepository;

import javax.inject.Provider;

import t3.c_2;

public final class GetUserProfileUseCase_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserProfileUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserProfileUseCase get() {
    // The provider is resolved on each call, so the repository used is whatever the provider
    // returns at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserProfileUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserProfileUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserProfileUseCase newInstance(UserRepository userRepository) {
    return new GetUserProfileUseCase(userRepository);
  }
}
