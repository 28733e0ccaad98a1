/*
 * Builds UserProfileRepository objects around an IPTVApiService taken from a stored provider at
 * get() time. The constructor and create() only keep the provider. newInstance() performs the
 * construction and returns a new repository on every call.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.remote.api.IPTVApiService;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiServiceProvider;

  public UserProfileRepository_Factory(Provider<IPTVApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserProfileRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserProfileRepository_Factory create(
      Provider<IPTVApiService> apiServiceProvider) {
    return new UserProfileRepository_Factory(apiServiceProvider);
  }

  public static UserProfileRepository newInstance(IPTVApiService apiService) {
    return new UserProfileRepository(apiService);
  }
}
