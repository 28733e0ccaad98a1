/*
 * Folds values the home view model follows into its fields, by kind: 0 the watched history (the
 * watched content ids), 1 the TMDB settings store's preferences (the settings item selection
 * reads).
 */
package app.home

import androidx.datastore.preferences.core.Preferences
import com.alsario.tvv3.domain.model.WatchedItem
import kotlinx.coroutines.flow.FlowCollector

class MultiFlowCollector(
    private val owner: HomeViewModel2,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val history = value as List<WatchedItem>
                owner.watchedIds = history.map { it.contentId }.toSet()
            }
            else -> owner.tmdbSettings = owner.tmdbSettingsDataStore.settingsOf(value as Preferences)
        }
    }
}
