/*
 * Creates DrmHelper instances for Dagger from a TokenManager provider and a
 * DynamicUserAgentManager provider, which stay unresolved until get is called.
 */
package com.selvemex.tv.presentation.player;

import com.selvemex.tv.core.security.DynamicUserAgentManager;
import com.selvemex.tv.data.local.datastore.TokenManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DrmHelper_Factory implements Factory<DrmHelper> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

  public DrmHelper_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.userAgentManagerProvider = userAgentManagerProvider;
  }

  @Override
  public DrmHelper get() {
    // Resolves the token manager before the user agent manager and builds a new DrmHelper on every
    // call; no instance is kept here.
    return newInstance(tokenManagerProvider.get(), userAgentManagerProvider.get());
  }

  public static DrmHelper_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    return new DrmHelper_Factory(tokenManagerProvider, userAgentManagerProvider);
  }

  /**
   * Direct construction path that takes its arguments in the order the constructor expects.
   */
  public static DrmHelper newInstance(TokenManager tokenManager,
      DynamicUserAgentManager userAgentManager) {
    return new DrmHelper(tokenManager, userAgentManager);
  }
}
