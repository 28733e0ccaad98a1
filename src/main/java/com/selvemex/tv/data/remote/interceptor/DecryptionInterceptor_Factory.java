/*
 * Produces a new SigningInterceptor on every get() call and needs no dependencies. create() does
 * not allocate a factory; it returns the shared DecryptionInterceptorModule.INSTANCE, which is
 * typed as this factory.
 */
package com.selvemex.tv.data.remote.interceptor;

import app.net.interceptors.DecryptionInterceptorModule;
import app.net.interceptors.SigningInterceptor;

import t3.c_2;

public final class DecryptionInterceptor_Factory implements c_2 {
  @Override
  public SigningInterceptor get() {
    return newInstance();
  }

  public static DecryptionInterceptor_Factory create() {
    return DecryptionInterceptorModule.INSTANCE;
  }

  public static SigningInterceptor newInstance() {
    return new SigningInterceptor();
  }
}
