/*
 * Dagger factory for NetworkSecurityManager, a class imported from the app.security package rather
 * than this one, built from an injected Context.
 */
package com.selvemex.tv.core.security;

import android.content.Context;

import app.security.NetworkSecurityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSecurityManager_Factory implements Factory<NetworkSecurityManager> {
  private final Provider<Context> contextProvider;

  public NetworkSecurityManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkSecurityManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkSecurityManager_Factory(contextProvider);
  }

  public static NetworkSecurityManager newInstance(Context context) {
    return new NetworkSecurityManager(context);
  }

  @Override
  public NetworkSecurityManager get() {
    // Nothing is retained between calls: every get() asks the provider for a Context and returns a
    // fresh NetworkSecurityManager.
    return newInstance(contextProvider.get());
  }
}
