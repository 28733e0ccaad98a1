/*
 * The coroutine a broadcast's dismiss action launches in the broadcast view model's scope
 * (CallbackAction's broadcast branch, kind 8): it adds the broadcast's id, as its decimal string,
 * to the stored dismissed ids, keeping the 200 most recent (the trim DataWriteCoroutine kind 4
 * applies); the view model's uiState then drops the broadcast.
 */
package app.broadcast

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.data.local.broadcastDismissDataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BroadcastDismissTask(
    private val viewModel: BroadcastViewModel,
    private val id: Long,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.dismissStore
        @Suppress("UNCHECKED_CAST")
        val key = store.dismissedKey.key as Preferences.Key<Set<String>>
        store.context.broadcastDismissDataStore.edit { prefs ->
            val updated = (prefs[key] ?: emptySet()) + id.toString()
            prefs[key] = if (updated.size > 200) updated.toList().takeLast(200).toSet() else updated
        }
    }
}
