/*
 * The suspend block the downloads publisher runs on the IO dispatcher (kind 12): reads every
 * download stored in the download manager's index, in the index's order.
 */
package app.detail

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DownloadIndexTask(
    private val kind: Int,
    private val manager: DownloadManager,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<Download> {

    override suspend fun invoke(scope: CoroutineScope): List<Download> {
        val downloads = ArrayList<Download>()
        manager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                downloads.add(cursor.download)
            }
        }
        return downloads
    }
}
