/*
 * Supplies IsAuthenticatedUseCase instances to Dagger through its Factory interface, keeping an
 * AuthRepository provider that create() wraps without resolving.
 */
package com.selvemex.tv.domain.usecase.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.AuthRepository;
import com.selvemex.tv.domain.usecase.auth.IsAuthenticatedUseCase;

public final class IsAuthenticatedUseCase_Factory implements Factory<IsAuthenticatedUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IsAuthenticatedUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IsAuthenticatedUseCase get() {
    // Each call asks the provider for a repository and builds a new use case, so this factory
    // caches no instance.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Building the factory creates nothing; work starts only when get() is called.
   */
  public static IsAuthenticatedUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new IsAuthenticatedUseCase_Factory(authRepositoryProvider);
  }

  public static IsAuthenticatedUseCase newInstance(AuthRepository authRepository) {
    return new IsAuthenticatedUseCase();
  }
}
