/*
 * Turns download-manager callbacks into a bare Unit signal on a channel, so the consumer re-reads
 * state instead of receiving the changed download.
 */
package app.downloads

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.channels.Channel

internal class DownloadChangeListener(
    private val channel: Channel<Unit>,
) : DownloadManager.Listener {
    override fun onDownloadChanged(
        manager: DownloadManager,
        download: Download,
        error: Exception?,
    ) {
        // trySend never suspends inside the callback, and a send that fails because the channel is
        // full or closed is simply dropped.
        channel.trySend(Unit)
    }

    override fun onDownloadRemoved(
        manager: DownloadManager,
        download: Download,
    ) {
        channel.trySend(Unit)
    }

    override fun onInitialized(manager: DownloadManager) {
        channel.trySend(Unit)
    }
}
