package com.selvemex.tv.presentation.screens.splash;

import com.selvemex.tv.core.security.DynamicUserAgentManager;
import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.domain.repository.AuthRepository;

import javax.inject.Provider;

/**
 * Each get() resolves the three providers again and returns a new SplashViewModel.
 */
public final class SplashViewModel_Factory implements t3.c_2 {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SplashViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.userAgentManagerProvider = userAgentManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(tokenManagerProvider.get(), userAgentManagerProvider.get(), authRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SplashViewModel_Factory(tokenManagerProvider, userAgentManagerProvider, authRepositoryProvider);
  }

  public static SplashViewModel newInstance(TokenManager tokenManager,
      DynamicUserAgentManager userAgentManager, AuthRepository authRepository) {
    return new SplashViewModel(tokenManager, userAgentManager, authRepository);
  }
}
