/*
 * Adds a Context extension that holds the update_settings Preferences DataStore.
 */
package app.update

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.updateDataStore by preferencesDataStore(name = "update_settings")
