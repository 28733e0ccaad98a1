/*
 * Produces ChannelsRepositoryImpl objects from an IPTVApiService, a ChannelDao and a
 * UserPreferencesManager, each reached through a stored provider. No provider is consulted in the
 * constructor or in create(). get() asks the three providers in declaration order (API, DAO,
 * preferences) and passes their results to newInstance(), which creates a new repository every
 * time. A null provider goes unnoticed until get() dereferences it and throws
 * NullPointerException.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.local.dao.ChannelDao;
import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.data.remote.api.IPTVApiService;

import javax.inject.Provider;

public final class ChannelsRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiServiceProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  public ChannelsRepositoryImpl_Factory(Provider<IPTVApiService> apiServiceProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
  }

  @Override
  public ChannelsRepositoryImpl get() {
    // Every get() asks each provider again. Whether repositories built here share one DAO or one
    // preferences manager therefore depends on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), channelDaoProvider.get(), userPreferencesManagerProvider.get());
  }

  public static ChannelsRepositoryImpl_Factory create(
      Provider<IPTVApiService> apiServiceProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    return new ChannelsRepositoryImpl_Factory(apiServiceProvider, channelDaoProvider, userPreferencesManagerProvider);
  }

  public static ChannelsRepositoryImpl newInstance(IPTVApiService apiService, ChannelDao channelDao,
      UserPreferencesManager userPreferencesManager) {
    return new ChannelsRepositoryImpl(apiService, channelDao, userPreferencesManager);
  }
}
