/*
 * Declares one preferences DataStore named "feature_flags"; the delegate gives every Context the
 * same instance.
 */
package featureflags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.featureFlagsDataStore: DataStore<Preferences> by preferencesDataStore(name = "feature_flags")
