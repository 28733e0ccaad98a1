/*
 * Creates DynamicBaseUrlInterceptor objects around a BackendConfig taken from a single stored
 * provider. The constructor and create() only keep that provider, and get() consults it each time
 * it runs. Each get() therefore yields a fresh interceptor bound to whatever BackendConfig the
 * provider hands out at that moment. newInstance() skips the provider when a config is already
 * available.
 */
package com.selvemex.tv.data.remote.interceptor;

import com.selvemex.tv.core.network.BackendConfig;

import javax.inject.Provider;

import t3.c_2;

public final class DynamicBaseUrlInterceptor_Factory implements c_2 {
  private final Provider<BackendConfig> backendHandlerProvider;

  public DynamicBaseUrlInterceptor_Factory(Provider<BackendConfig> backendHandlerProvider) {
    this.backendHandlerProvider = backendHandlerProvider;
  }

  @Override
  public DynamicBaseUrlInterceptor get() {
    return newInstance(backendHandlerProvider.get());
  }

  public static DynamicBaseUrlInterceptor_Factory create(
      Provider<BackendConfig> backendHandlerProvider) {
    return new DynamicBaseUrlInterceptor_Factory(backendHandlerProvider);
  }

  public static DynamicBaseUrlInterceptor newInstance(BackendConfig backendHandler) {
    return new DynamicBaseUrlInterceptor(backendHandler);
  }
}
