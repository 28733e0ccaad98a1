/*
 * View model of the offline library (SwitchingProvider2 case 8), which the downloads screen reads
 * as app.library.DownloadsViewModel: its state lists the stored downloads as the manager reports
 * them (the same fields the detail screen's download list builds), and remove deletes one.
 */
package library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MetadataEnricher
import app.downloads.OfflineDownloadItem
import app.downloads.OfflineDownloadManager
import app.downloads.OfflineDownloadSync
import app.library.DownloadsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LibraryViewModel(
    val downloadManager: OfflineDownloadManager,
    val metadataEnricher: MetadataEnricher,
    val downloadSync: OfflineDownloadSync,
) : ViewModel() {
    // No entitlement source is in the tree (DownloadsObserver's isDownloadsEntitled exists nowhere),
    // so the screen shows no "not in plan" notice; starting a download keeps its own checks.
    val mutableState = MutableStateFlow(DownloadsUiState(loading = true, entitled = true, items = emptyList()))
    val state: StateFlow<DownloadsUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            downloadManager.observeDownloads().collect { downloads ->
                val items = downloads.map { download ->
                    val percent = download.percentDownloaded
                    OfflineDownloadItem(
                        download.request.id,
                        download.request.uri.toString(),
                        OfflineDownloadManager.stateOf(download),
                        if (percent.isFinite() && percent >= 0f) percent.toInt() else 0,
                        download.bytesDownloaded,
                        w.q_2.j(download.request.data),
                    )
                }
                mutableState.update { it.copy(loading = false, items = items) }
            }
        }
    }

    fun remove(item: OfflineDownloadItem) {
        downloadManager.removeDownload(item.key)
        // The title's server record goes with it, as the detail screen's removal does (StartDownload).
        item.metadata?.serverDownloadId?.let { downloadSync.scope.launch { metadataEnricher.removeServerDownload(it) } }
    }
}
