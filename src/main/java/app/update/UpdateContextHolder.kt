/*
 * Keeps one DownloadHelper in a companion object, shared by the receiver and retry task.
 */
package app.update

import android.content.Context
import download.DownloadHelper

class UpdateContextHolder(
    val context: Context
) {
    companion object{

        val downloadHelper =
            DownloadHelper(15)
    }
}
