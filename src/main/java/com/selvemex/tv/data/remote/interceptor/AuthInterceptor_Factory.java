/*
 * Builds AuthInterceptor objects from a TokenManager and a RefreshTokenService, each reached
 * through its own provider. The constructor and create() only store the two providers, so nothing
 * is resolved until get() runs. get() then asks the token manager provider first and the refresh
 * service provider second, because Java evaluates arguments left to right, and passes both results
 * to newInstance(). newInstance() can also be called directly when both dependencies are already
 * at hand, and it returns a new interceptor on every call.
 */
package com.selvemex.tv.data.remote.interceptor;

import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.data.remote.api.RefreshTokenService;

import javax.inject.Provider;

import t3.c_2;

public final class AuthInterceptor_Factory implements c_2 {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  public AuthInterceptor_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(tokenManagerProvider.get(), refreshTokenServiceProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider, refreshTokenServiceProvider);
  }

  public static AuthInterceptor newInstance(TokenManager tokenManager,
      RefreshTokenService refreshTokenService) {
    return new AuthInterceptor(tokenManager, refreshTokenService);
  }
}
