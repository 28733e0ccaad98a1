/*
 * Builds a TvActivationViewModel from a single AuthRepository provider. get() resolves the
 * repository on every call and passes it to newInstance, so each call yields a new view model.
 */
package com.selvemex.tv.presentation.screens.auth;

import javax.inject.Provider;

import com.selvemex.tv.domain.repository.AuthRepository;

public final class TvActivationViewModel_Factory implements t3.c_2 {
  private final Provider<AuthRepository> authRepositoryProvider;

  public TvActivationViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TvActivationViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it; the first lookup happens in get().
   */
  public static TvActivationViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new TvActivationViewModel_Factory(authRepositoryProvider);
  }

  public static TvActivationViewModel newInstance(AuthRepository authRepository) {
    return new TvActivationViewModel(authRepository);
  }
}
