/*
 * Returns a new RetryInterceptor from every get() call and takes no inputs. create() gives back
 * the shared RetryInterceptorModule.INSTANCE, typed as this factory, instead of creating a new
 * instance.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.RetryInterceptor;
import app.net.interceptors.RetryInterceptorModule;

import t3.c_2;

public final class RetryInterceptor_Factory implements c_2 {
  @Override
  public RetryInterceptor get() {
    return newInstance();
  }

  public static RetryInterceptor_Factory create() {
    return RetryInterceptorModule.INSTANCE;
  }

  public static RetryInterceptor newInstance() {
    return new RetryInterceptor();
  }
}
