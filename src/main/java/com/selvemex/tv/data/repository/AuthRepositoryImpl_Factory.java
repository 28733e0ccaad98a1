/*
 * Wires up AuthRepositoryImpl from six dependencies, each behind its own provider: the API
 * service, TokenManager, an EmulatorDetector, UserPreferencesManager, DynamicUserAgentManager and
 * BackendConfig. The constructor and create() only store the providers, so nothing is resolved
 * until get() runs. get() then calls every provider once, in the order of the constructor
 * parameters. It hands the results to newInstance(), which passes them to the repository
 * constructor by position.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.core.network.BackendConfig;
import com.selvemex.tv.core.security.DynamicUserAgentManager;
import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.data.remote.api.IPTVApiService;

import app.device.EmulatorDetector;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Supplies the EmulatorDetector that newInstance() receives as its third argument, under the
   * parameter name deviceIdentifierManager.
   */
  private final Provider<EmulatorDetector> deviceIdentifierManagerProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  private final Provider<DynamicUserAgentManager> dynamicUserAgentManagerProvider;

  private final Provider<BackendConfig> backendHandlerProvider;

  /**
   * A null provider passed here is stored without any check and only throws NullPointerException
   * later, when get() calls it.
   */
  public AuthRepositoryImpl_Factory(Provider<IPTVApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<DynamicUserAgentManager> dynamicUserAgentManagerProvider,
      Provider<BackendConfig> backendHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceIdentifierManagerProvider = deviceIdentifierManagerProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    this.dynamicUserAgentManagerProvider = dynamicUserAgentManagerProvider;
    this.backendHandlerProvider = backendHandlerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The arguments reach newInstance() and the AuthRepositoryImpl constructor by position. The
    // order here must therefore stay in step with the constructor, create() and newInstance()
    // whenever a dependency is added or reordered.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get(), deviceIdentifierManagerProvider.get(), userPreferencesManagerProvider.get(), dynamicUserAgentManagerProvider.get(), backendHandlerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<IPTVApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<DynamicUserAgentManager> dynamicUserAgentManagerProvider,
      Provider<BackendConfig> backendHandlerProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, tokenManagerProvider, deviceIdentifierManagerProvider, userPreferencesManagerProvider, dynamicUserAgentManagerProvider, backendHandlerProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved. get() delegates
   * here, and each call produces a new AuthRepositoryImpl.
   */
  public static AuthRepositoryImpl newInstance(IPTVApiService apiService,
      TokenManager tokenManager, EmulatorDetector deviceIdentifierManager,
      UserPreferencesManager userPreferencesManager,
      DynamicUserAgentManager dynamicUserAgentManager, BackendConfig backendHandler) {
    return new AuthRepositoryImpl(apiService, tokenManager, deviceIdentifierManager, userPreferencesManager, dynamicUserAgentManager, backendHandler);
  }
}
