package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Holds the IPTV program's preferences store, one per process: TokenManager and
 * UserPreferencesManager (DependencyProvider ids 3 and 27) read and write it through id 4.
 */
object DataStoreHolder {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "iptv_preferences")
}
