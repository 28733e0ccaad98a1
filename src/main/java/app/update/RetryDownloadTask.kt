/*
 * Runnable that the receiver posts with a delay. It restarts the download through the shared
 * helper, using the stored context, file name, URL and expected hash, and mode chooses the branch
 * in run.
 */
package app.update

import android.content.Context

class RetryDownloadTask(
    val context: Context,
    val fileName: String,
    val downloadUrl: String,
    val expectedHash: String?,
    val mode: Int
    ) : Runnable {
    override fun run() {

        // The receiver passes mode 1 after a failed download and mode 0 after a hash mismatch.
        when(mode){

            0 ->{

                UpdateContextHolder.downloadHelper.startDownload(
                    context,
                    fileName,
                    downloadUrl,
                    expectedHash
                )

            }

            else ->{

                UpdateContextHolder.downloadHelper.startDownload(
                    context,
                    fileName,
                    downloadUrl,
                    expectedHash
                )

            }
        }
    }
}
