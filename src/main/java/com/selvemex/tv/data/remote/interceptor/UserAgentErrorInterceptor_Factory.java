/*
 * Builds a new UserAgentErrorInterceptor on each get() call with no dependencies. create() does
 * not construct anything; it returns the shared UserAgentErrorInterceptorModule.INSTANCE, whose
 * declared type is this factory.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.UserAgentErrorInterceptor;
import app.net.interceptors.UserAgentErrorInterceptorModule;

import t3.c_2;

public final class UserAgentErrorInterceptor_Factory implements c_2 {
  @Override
  public UserAgentErrorInterceptor get() {
    return newInstance();
  }

  public static UserAgentErrorInterceptor_Factory create() {
    return UserAgentErrorInterceptorModule.INSTANCE;
  }

  public static UserAgentErrorInterceptor newInstance() {
    return new UserAgentErrorInterceptor();
  }
}
