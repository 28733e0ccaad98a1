/*
 * Assembles AppRepositoryImpl objects from an IPTVApiService and a w_2 value, each pulled from its
 * own provider. The constructor and create() store both providers without touching them. get()
 * resolves the API provider first and then the w_2 provider, since Java evaluates arguments left
 * to right. It passes both to newInstance(), which constructs a new repository on every call.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.remote.api.IPTVApiService;

import j4.w_2;

import javax.inject.Provider;

public final class AppRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiProvider;

  private final Provider<w_2> okHttpClientProvider;

  public AppRepositoryImpl_Factory(Provider<IPTVApiService> apiProvider,
      Provider<w_2> okHttpClientProvider) {
    this.apiProvider = apiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    return newInstance(apiProvider.get(), okHttpClientProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<IPTVApiService> apiProvider,
      Provider<w_2> okHttpClientProvider) {
    return new AppRepositoryImpl_Factory(apiProvider, okHttpClientProvider);
  }

  public static AppRepositoryImpl newInstance(IPTVApiService api, w_2 okHttpClient) {
    return new AppRepositoryImpl(api, okHttpClient);
  }
}
