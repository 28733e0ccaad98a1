/*
 * Builds a cold Flow per flag. Each collection subscribes to the shared feature-flag DataStore and
 * resolves every snapshot through FeatureFlagFlowCollector against this store's overrides.
 */
package featureflags

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeatureFlagStore(private val appContext: Context) {
    /**
     * Keyed by flag name. An entry here beats the stored value for that flag.
     */
    val overrides = mutableMapOf<String, Boolean>()

    fun observeFlag(flagName: String, defaultValue: Boolean): Flow<Boolean> {
        // The flag name doubles as the DataStore key name.
        val prefKey = booleanPreferencesKey(flagName)
        val data = appContext.featureFlagsDataStore.data

        // Overrides win over the stored value, which wins over the default.
        return flow {
            data.collect(FeatureFlagFlowCollector(this, this@FeatureFlagStore, flagName, prefKey, defaultValue))
        }
    }
}
