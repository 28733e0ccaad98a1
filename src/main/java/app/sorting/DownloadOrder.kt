/*
 * Orders downloads for the downloads list (kind 3): the most recently started first; downloads
 * started at the same time keep their index order.
 */
package app.sorting

import androidx.media3.exoplayer.offline.Download

class DownloadOrder(private val kind: Int) : Comparator<Download> {

    override fun compare(a: Download, b: Download): Int = b.startTimeMs.compareTo(a.startTimeMs)
}
