/*
 * Constructs ContentRepositoryImpl from an IPTVApiService and a ContentDao held behind providers.
 * The constructor and create() only record the providers. get() resolves the API service first and
 * the DAO second, then passes both to newInstance(), which builds a new repository per call.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.local.dao.ContentDao;
import com.selvemex.tv.data.remote.api.IPTVApiService;

import javax.inject.Provider;

public final class ContentRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiServiceProvider;

  private final Provider<ContentDao> contentDaoProvider;

  public ContentRepositoryImpl_Factory(Provider<IPTVApiService> apiServiceProvider,
      Provider<ContentDao> contentDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentDaoProvider = contentDaoProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // The providers are consulted on every call, so two get() calls can share a DAO or receive
    // separate ones, depending on the providers' scoping.
    return newInstance(apiServiceProvider.get(), contentDaoProvider.get());
  }

  public static ContentRepositoryImpl_Factory create(Provider<IPTVApiService> apiServiceProvider,
      Provider<ContentDao> contentDaoProvider) {
    return new ContentRepositoryImpl_Factory(apiServiceProvider, contentDaoProvider);
  }

  public static ContentRepositoryImpl newInstance(IPTVApiService apiService,
      ContentDao contentDao) {
    return new ContentRepositoryImpl(apiService, contentDao);
  }
}
