/*
 * Dagger factory producing a new BackendConfig from the provider's Context each time get() is
 * called.
 */
package com.selvemex.tv.core.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendHandler_Factory implements Factory<BackendConfig> {
  private final Provider<Context> contextProvider;

  public BackendHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BackendHandler_Factory create(Provider<Context> contextProvider) {
    return new BackendHandler_Factory(contextProvider);
  }

  /**
   * newInstance is static so callers already holding a Context can build a BackendConfig without a
   * provider.
   */
  public static BackendConfig newInstance(Context context) {
    return new BackendConfig(context);
  }

  @Override
  public BackendConfig get() {
    return newInstance(contextProvider.get());
  }
}
