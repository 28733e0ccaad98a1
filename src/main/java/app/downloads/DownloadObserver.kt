/*
 * Feeds a flow producer with the full list of downloads whenever something may have changed. A
 * download listener and a once-a-second poller, which fires only while current downloads exist,
 * both signal one conflated channel. A single consumer coroutine re-reads the whole download index
 * for each signal and sends the list. The call suspends in awaitClose until the collector goes
 * away, then detaches everything.
 */
package app.downloads

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DownloadObserver(
    private val manager: OfflineDownloadManager,
) {
    suspend operator fun invoke(scope: ProducerScope<List<Download>>) {
        val downloadManager = manager.downloadManager.value
        // The channel is conflated, so a burst of signals collapses into one pending re-read.
        val channel = Channel<Unit>(Channel.CONFLATED)

        val listener = DownloadChangeListener(channel)
        downloadManager.addListener(listener)

        // Re-reads the download index whenever a change is signalled
        val fetchAll =
            scope.launch {
                for (signal in channel) {
                    val downloads = ArrayList<Download>()
                    downloadManager.downloadIndex.getDownloads().use { cursor ->
                        while (cursor.moveToNext()) {
                            downloads.add(cursor.download)
                        }
                    }
                    scope.send(downloads)
                }
            }

        // Primes one read so that a collector gets the current list before any change occurs.
        channel.trySend(Unit)

        // Keeps signalling while downloads are running so progress gets refreshed
        val progressPoller =
            scope.launch {
                while (isActive) {
                    delay(1_000)
                    if (downloadManager.currentDownloads.isNotEmpty()) {
                        channel.trySend(Unit)
                    }
                }
            }

        scope.awaitClose {
            downloadManager.removeListener(listener)
            fetchAll.cancel()
            progressPoller.cancel()
            channel.close()
        }
    }
}
