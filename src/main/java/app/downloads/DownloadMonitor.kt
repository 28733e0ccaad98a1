/*
 * Follows the offline downloads in its own scope and keeps the playback position each download's
 * request data carries (see DownloadDataCodec), by download id: the download-changed callback
 * (app.profile2.DispatchLambda kind 28) records them through update.
 */
package app.downloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import progress.ProgressRepository

class DownloadMonitor(val scope: CoroutineScope) : ProgressRepository {
    private val _positions = MutableStateFlow<Map<String, Long>>(emptyMap())
    val positions: StateFlow<Map<String, Long>> = _positions.asStateFlow()

    override suspend fun update(id: String, position: Long?) {
        _positions.update { if (position == null) it - id else it + (id to position) }
    }
}
