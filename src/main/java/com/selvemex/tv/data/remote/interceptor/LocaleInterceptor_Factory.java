/*
 * Yields a new AcceptLanguageInterceptor on each get() call without any dependencies. create()
 * returns the single LocaleInterceptorModule.INSTANCE, typed as this factory, rather than
 * constructing a new factory.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.AcceptLanguageInterceptor;
import app.net.interceptors.LocaleInterceptorModule;

import t3.c_2;

public final class LocaleInterceptor_Factory implements c_2 {
  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance();
  }

  public static LocaleInterceptor_Factory create() {
    return LocaleInterceptorModule.INSTANCE;
  }

  public static AcceptLanguageInterceptor newInstance() {
    return new AcceptLanguageInterceptor();
  }
}
