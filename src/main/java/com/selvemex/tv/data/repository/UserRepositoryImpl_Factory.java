/*
 * Builds UserRepositoryImpl from five dependencies, each behind a provider: the API service,
 * UserDao, ContentDao, UserPreferencesManager and an EmulatorDetector. The constructor and
 * create() merely store the providers, so no dependency is created when the factory is. get()
 * calls each provider once, in field order, and passes the results positionally to newInstance().
 * newInstance() builds a new repository per call.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.local.dao.ContentDao;
import com.selvemex.tv.data.local.dao.UserDao;
import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.data.remote.api.IPTVApiService;

import app.device.EmulatorDetector;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<IPTVApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  /**
   * Provides the EmulatorDetector that reaches the repository constructor as its fifth argument,
   * named deviceIdentifierManager in newInstance().
   */
  private final Provider<EmulatorDetector> deviceIdentifierManagerProvider;

  public UserRepositoryImpl_Factory(Provider<IPTVApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<ContentDao> contentDaoProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    this.deviceIdentifierManagerProvider = deviceIdentifierManagerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The five values are resolved left to right on every call, with the API service first and the
    // detector last. The order here must stay aligned with newInstance() and the
    // UserRepositoryImpl constructor, because they take their arguments by position.
    return newInstance(apiServiceProvider.get(), userDaoProvider.get(), contentDaoProvider.get(), userPreferencesManagerProvider.get(), deviceIdentifierManagerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<IPTVApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<ContentDao> contentDaoProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider) {
    return new UserRepositoryImpl_Factory(apiServiceProvider, userDaoProvider, contentDaoProvider, userPreferencesManagerProvider, deviceIdentifierManagerProvider);
  }

  public static UserRepositoryImpl newInstance(IPTVApiService apiService, UserDao userDao,
      ContentDao contentDao, UserPreferencesManager userPreferencesManager,
      EmulatorDetector deviceIdentifierManager) {
    return new UserRepositoryImpl(apiService, userDao, contentDao, userPreferencesManager, deviceIdentifierManager);
  }
}
