/*
 * Lets Dagger build RefreshTokenUseCase: create() wraps an AuthRepository provider, and get()
 * resolves it and hands the repository to newInstance for the constructor.
 */
package com.selvemex.tv.domain.usecase.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.AuthRepository;
import com.selvemex.tv.domain.usecase.auth.RefreshTokenUseCase;

public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RefreshTokenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // Builds a new use case per call; the provider's own scoping decides whether the repository is
    // shared.
    return newInstance(authRepositoryProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RefreshTokenUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository already in hand, without a provider.
   */
  public static RefreshTokenUseCase newInstance(AuthRepository authRepository) {
    return new RefreshTokenUseCase(authRepository);
  }
}
