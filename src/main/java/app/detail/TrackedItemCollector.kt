/*
 * Applies each emitted download list to one title's download state: the download of [key] gives
 * the state and progress. [kind] is 0 for the detail screen's title.
 */
package app.detail

import androidx.media3.exoplayer.offline.Download
import app.downloads.DownloadState
import app.downloads.OfflineDownloadManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TrackedItemCollector(
    private val viewModel: TrackedItemViewModel,
    private val key: String,
    private val kind: Int,
) : FlowCollector<List<Download>> {
    override suspend fun emit(value: List<Download>) {
        val download = value.firstOrNull { it.request.id == key }
        val state = OfflineDownloadManager.stateOf(download)
        viewModel.uiState.update {
            it.copy(
                downloadState = state,
                progress = download?.percentDownloaded?.takeIf { p -> p >= 0f }?.toInt() ?: 0,
                isDownloading = state == DownloadState.DOWNLOADING || state == DownloadState.IN_PROGRESS ||
                    state == DownloadState.QUEUED,
                isDownloaded = state == DownloadState.COMPLETED,
            )
        }
    }
}
