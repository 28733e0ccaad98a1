/*
 * Dagger factory that builds a DynamicUserAgentManager from a Context provider and a
 * CoroutineScope provider; each get() reads both providers and constructs a new manager, while the
 * static create and newInstance let callers build the factory or the manager directly.
 */
package com.selvemex.tv.core.security;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicUserAgentManager_Factory implements Factory<DynamicUserAgentManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DynamicUserAgentManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static DynamicUserAgentManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DynamicUserAgentManager_Factory(contextProvider, coroutineScopeProvider);
  }

  public static DynamicUserAgentManager newInstance(Context context,
      CoroutineScope coroutineScope) {
    return new DynamicUserAgentManager(context, coroutineScope);
  }

  @Override
  public DynamicUserAgentManager get() {
    // The Context is fetched before the scope, matching the constructor's argument order; neither
    // value is cached by this factory.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }
}
