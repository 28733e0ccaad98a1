/*
 * Builds UpdateUserProfileUseCase for Dagger from a UserRepository provider that is fixed once at
 * construction; get() resolves the provider and forwards to newInstance, and create is the static
 * entry point that constructs the factory itself.
 */
package com.selvemex.tv.domain.usecase.user;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.UserRepository;
import com.selvemex.tv.domain.usecase.user.UpdateUserProfileUseCase;

public final class UpdateUserProfileUseCase_Factory implements Factory<UpdateUserProfileUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserProfileUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserProfileUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserProfileUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Returns a new object on each call; no instance is kept between calls.
   */
  public static UpdateUserProfileUseCase newInstance(UserRepository userRepository) {
    // The use case is built without the repository.
    return new UpdateUserProfileUseCase();
  }
}
