/*
 * Dagger factory for UserPreferencesManager, built the same way as the token factory: the provider
 * is stored once, and every get() call asks it for a DataStore<Preferences> and constructs a fresh
 * UserPreferencesManager around it.
 */
package com.selvemex.tv.data.local.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserPreferencesManager_Factory implements Factory<UserPreferencesManager> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UserPreferencesManager_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserPreferencesManager get() {
    // The factory keeps no instance of its own, so whether repeated get() calls share one manager
    // depends only on what the provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static UserPreferencesManager_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UserPreferencesManager_Factory(dataStoreProvider);
  }

  public static UserPreferencesManager newInstance(DataStore<Preferences> dataStore) {
    return new UserPreferencesManager(dataStore);
  }
}
