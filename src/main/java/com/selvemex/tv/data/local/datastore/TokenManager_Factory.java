/*
 * Dagger factory for TokenManager: each get() pulls a DataStore<Preferences> from the injected
 * provider and wraps it in a new TokenManager, while the static create and newInstance let
 * generated components build the factory or the object directly.
 */
package com.selvemex.tv.data.local.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TokenManager_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TokenManager get() {
    return newInstance(dataStoreProvider.get());
  }

  public static TokenManager_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TokenManager_Factory(dataStoreProvider);
  }

  /**
   * Takes the DataStore itself rather than a provider, so a caller that already holds one can
   * build a TokenManager without going through get().
   */
  public static TokenManager newInstance(DataStore<Preferences> dataStore) {
    return new TokenManager(dataStore);
  }
}
