/*
 * Dagger factory that supplies an AndroidStringProvider, constructing it from the Context given by
 * the injected provider.
 */
package com.selvemex.tv.core.utils;

import app.i18n.AndroidStringProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProviderImpl_Factory implements Factory<AndroidStringProvider> {
  private final Provider<Context> contextProvider;

  public StringProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StringProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringProviderImpl_Factory(contextProvider);
  }

  public static AndroidStringProvider newInstance(Context context) {
    return new AndroidStringProvider(context);
  }

  @Override
  public AndroidStringProvider get() {
    // A new AndroidStringProvider is built on each call; this factory keeps no reference to
    // earlier results.
    return newInstance(contextProvider.get());
  }
}
