/*
 * Keeps the manager's in-memory map of completed downloads in step with download events, and fires
 * downloadCallback once a download reaches the completed state.
 */
package app.downloads

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager

class CacheUpdateListener(
    private val manager: OfflineDownloadManager,
) : DownloadManager.Listener {
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?,
    ) {
        // Any state other than completed removes the entry, so a download that leaves the
        // completed state stops counting as available.
        OfflineDownloadManager.updateCache(
            manager,
            download,
            false,
        )
        if (download.state == Download.STATE_COMPLETED) {
            manager.downloadCallback?.invoke(download)
        }
    }

    override fun onDownloadRemoved(
        downloadManager: DownloadManager,
        download: Download,
    ) {
        OfflineDownloadManager.updateCache(
            manager,
            download,
            true,
        )
        val id = download.request.id
        // Clears the expiry stored under the request id.
        manager.getExpiryPrefs().edit().remove(id).apply()
    }
}
