/*
 * Supplies UserAgentInterceptor objects, each wrapping a DynamicUserAgentManager. The manager is
 * taken from the stored provider when get() is called, not when the factory is made. The
 * constructor and create() only keep the provider. get() passes the provider's result into
 * newInstance(), which is also the direct route when a manager is already held, and every call
 * returns a new interceptor.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.UserAgentInterceptor;

import com.selvemex.tv.core.security.DynamicUserAgentManager;

import javax.inject.Provider;

import t3.c_2;

public final class DynamicUserAgentInterceptor_Factory implements c_2 {
  private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

  public DynamicUserAgentInterceptor_Factory(
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    this.userAgentManagerProvider = userAgentManagerProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(userAgentManagerProvider.get());
  }

  public static DynamicUserAgentInterceptor_Factory create(
      Provider<DynamicUserAgentManager> userAgentManagerProvider) {
    return new DynamicUserAgentInterceptor_Factory(userAgentManagerProvider);
  }

  public static UserAgentInterceptor newInstance(DynamicUserAgentManager userAgentManager) {
    return new UserAgentInterceptor(userAgentManager);
  }
}
