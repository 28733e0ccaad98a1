/*
 * Turns each preferences snapshot into one boolean for the downstream collector. An override wins
 * over the stored preference, which wins over the default.
 */
package featureflags

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagFlowCollector(
    private val upstream: FlowCollector<Boolean>,
    private val store: FeatureFlagStore,
    private val flagName: String,
    private val prefKey: Preferences.Key<Boolean>,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // overrides is read once per snapshot, so a changed override shows up only when the next
        // preferences value arrives.
        val enabled = store.overrides[flagName]
            ?: value[prefKey]
            ?: defaultValue
        upstream.emit(enabled)
    }
}
