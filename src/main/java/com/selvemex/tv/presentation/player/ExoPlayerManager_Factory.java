/*
 * Creates ExoPlayerManager instances for Dagger from six providers: the Android context, a
 * DrmHelper, a network security helper, a codec compatibility helper, the token manager and the
 * user agent manager. Construction is split into three steps. create only wraps the providers, get
 * resolves them, and newInstance calls the constructor.
 */
package com.selvemex.tv.presentation.player;

import android.content.Context;

import app.compatibility.CodecCompatibilityHelper;
import com.selvemex.tv.core.security.DynamicUserAgentManager;
import com.selvemex.tv.data.local.datastore.TokenManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import H2.NetworkSecurityHelper2;

public final class ExoPlayerManager_Factory implements Factory<ExoPlayerManager> {
  private final Provider<Context> contextProvider;

  /**
   * The DrmHelper constructor also takes a TokenManager and a DynamicUserAgentManager, so both the
   * player manager and its DRM helper receive those types; whether they share instances depends on
   * how the providers are scoped.
   */
  private final Provider<DrmHelper> drmHelperProvider;

  private final Provider<NetworkSecurityHelper2> networkSecurityHelperProvider;

  private final Provider<CodecCompatibilityHelper> codecCompatibilityHelperProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

  public ExoPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<DrmHelper> drmHelperProvider,
      Provider<NetworkSecurityHelper2> networkSecurityHelperProvider,
      Provider<CodecCompatibilityHelper> codecCompatibilityHelperProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    this.contextProvider = contextProvider;
    this.drmHelperProvider = drmHelperProvider;
    this.networkSecurityHelperProvider = networkSecurityHelperProvider;
    this.codecCompatibilityHelperProvider = codecCompatibilityHelperProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userAgentManagerProvider = userAgentManagerProvider;
  }

  @Override
  public ExoPlayerManager get() {
    // All six providers are asked in parameter order on every call, so each call yields a separate
    // ExoPlayerManager.
    return newInstance(contextProvider.get(), drmHelperProvider.get(), networkSecurityHelperProvider.get(), codecCompatibilityHelperProvider.get(), tokenManagerProvider.get(), userAgentManagerProvider.get());
  }

  public static ExoPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<DrmHelper> drmHelperProvider,
      Provider<NetworkSecurityHelper2> networkSecurityHelperProvider,
      Provider<CodecCompatibilityHelper> codecCompatibilityHelperProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    return new ExoPlayerManager_Factory(contextProvider, drmHelperProvider, networkSecurityHelperProvider, codecCompatibilityHelperProvider, tokenManagerProvider, userAgentManagerProvider);
  }

  /**
   * Values pass straight through, so the parameter order here has to match the ExoPlayerManager
   * constructor.
   */
  public static ExoPlayerManager newInstance(Context context, DrmHelper drmHelper,
      NetworkSecurityHelper2 networkSecurityHelper,
      CodecCompatibilityHelper codecCompatibilityHelper, TokenManager tokenManager,
      DynamicUserAgentManager userAgentManager) {
    return new ExoPlayerManager(context, drmHelper, networkSecurityHelper, codecCompatibilityHelper, tokenManager, userAgentManager);
  }
}
