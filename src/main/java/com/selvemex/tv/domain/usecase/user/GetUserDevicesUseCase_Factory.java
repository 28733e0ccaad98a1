/*
 * Dagger factory for UserDevicesUseCase: create wraps a UserRepository provider, and each get()
 * asks that provider for a repository and hands it to newInstance, yielding a new use case on
 * every call.
 */
package com.selvemex.tv.domain.usecase.user;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.UserRepository;
import com.selvemex.tv.domain.usecase.user.UserDevicesUseCase;

public final class GetUserDevicesUseCase_Factory implements Factory<UserDevicesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserDevicesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserDevicesUseCase get() {
    // The provider is queried on every get(), so the provider's own scoping decides whether
    // repositories are shared.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserDevicesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserDevicesUseCase_Factory(userRepositoryProvider);
  }

  public static UserDevicesUseCase newInstance(UserRepository userRepository) {
    // The use case is built without the repository.
    return new UserDevicesUseCase();
  }
}
