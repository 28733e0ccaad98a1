/*
 * Hands out a fresh LoggingInterceptor on each get() call and takes no inputs. create() returns
 * the shared ErrorInterceptorModule.INSTANCE, typed as this factory, instead of allocating one.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.ErrorInterceptorModule;
import app.net.interceptors.LoggingInterceptor;

import t3.c_2;

public final class ErrorInterceptor_Factory implements c_2 {
  @Override
  public LoggingInterceptor get() {
    return newInstance();
  }

  public static ErrorInterceptor_Factory create() {
    return ErrorInterceptorModule.INSTANCE;
  }

  public static LoggingInterceptor newInstance() {
    return new LoggingInterceptor();
  }
}
