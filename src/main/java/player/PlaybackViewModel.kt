/*
 * Holds the active profile's key and the playback history. SuspendTask kind 2 records a started
 * item under that profile through [historyStore].
 */
package player

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** What is played: its title, request headers, art, text, length and source. */
data class PlaybackItem(
    val title: String,
    val headers: Map<String, String> = emptyMap(),
    val imageUrl: String? = null,
    val description: String? = null,
    val durationMs: Long = 0L,
    val sourceId: String? = null,
)

/** One played item as stored in the history. */
data class PlaybackHistoryEntry(val id: String, val item: PlaybackItem, val playedAt: Long)

/** Playback history per profile key, newest first, one entry per item id. */
class PlaybackHistoryStore {
    private val _entries = MutableStateFlow<Map<String, List<PlaybackHistoryEntry>>>(emptyMap())
    val entries: StateFlow<Map<String, List<PlaybackHistoryEntry>>> = _entries.asStateFlow()

    fun save(
        profileKey: String,
        id: String,
        title: String,
        headers: Map<String, String>,
        imageUrl: String?,
        description: String?,
        durationMs: Long,
        sourceId: String?,
    ) {
        val entry = PlaybackHistoryEntry(
            id,
            PlaybackItem(title, headers, imageUrl, description, durationMs, sourceId),
            System.currentTimeMillis(),
        )
        _entries.update { all ->
            all + (profileKey to (listOf(entry) + all[profileKey].orEmpty().filterNot { it.id == id }))
        }
    }
}

class PlaybackViewModel(val historyStore: PlaybackHistoryStore, val profileKey: String) : ViewModel()
