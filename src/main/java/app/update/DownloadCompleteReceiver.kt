/*
 * Handles the DownloadManager completion broadcast for one download id and turns it into a success
 * call, a delayed retry or a logged error. It reads the download's row by id. A failed status or a
 * hash mismatch each post a RetryDownloadTask to the main looper after 2000 ms while the shared
 * attempt counter is below 3. A successful download with no expected hash, or with a matching
 * hash, goes to the shared helper's onDownloadSucceeded. Once the id matches, the finally block
 * unregisters the receiver on every path, including thrown exceptions.
 */
package app.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.selvemex.tv.core.utils.AppLogger
import download.DownloadHelper
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * attempts is a mutable Ref.IntRef box, so increments made here are seen by every holder of the
 * same reference, and failed downloads and hash mismatches draw on one counter.
 */
class DownloadCompleteReceiver(
private val downloadId: Long,
private val downloadManager: DownloadManager,
private val expectedHash: String?,
private val appContext: Context,
private val attempts: Ref.IntRef,
private val fileName: String,
private val downloadUrl: String
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {

        // A null intent yields a null id and a missing extra yields -1, and neither equals a real
        // downloadId, so both fall through to the early return.
        val id =
            intent?.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID,
                -1L
            )

        // This return is outside the try, so broadcasts for other downloads leave the receiver
        // registered and still waiting for its own id.
        if (id != downloadId) return

        try {

            val query =
                DownloadManager.Query()
                    .setFilterById(downloadId)

            val cursor =
                downloadManager.query(query)

            // use closes the cursor, and return@use leaves only this lambda, so the finally below
            // still runs.
            cursor.use { c ->

                if (!c.moveToFirst()) return@use

                val status =
                    c.getInt(
                        c.getColumnIndex(
                            DownloadManager.COLUMN_STATUS
                        )
                    )

                // Any status other than successful ends handling here. Only STATUS_FAILED
                // schedules a retry, while the other non-successful statuses return without one
                // and the receiver is still unregistered.
                if (
                    status!=
                    DownloadManager.STATUS_SUCCESSFUL
                ) {

                    if (
                        status ==
                        DownloadManager.STATUS_FAILED
                    ) {

                        // If attempts is 2, it becomes 3 and one more retry is posted. If attempts
                        // is already 3, only the error is logged.
                        if (attempts.element < 3) {

                            attempts.element++

                            Handler(
                                Looper.getMainLooper()
                            ).postDelayed(
                                RetryDownloadTask(
                                    appContext,
                                    fileName,
                                    downloadUrl,
                                    expectedHash,
                                    1
                                ),
                                2000
                            )

                        } else {

                            AppLogger.error(
                                this,
                                "Download failed after 3 attempts",
                                null
                            )

                        }
                    }

                    return@use
                }

                // ✅ success

                val helper =
                    UpdateContextHolder.downloadHelper

                // The hash check runs only when a hash was supplied. Otherwise the download counts
                // as successful as soon as its status says so.
                if (expectedHash != null) {

                    // getColumnIndexOrThrow throws if the column is absent. The exception leaves
                    // onReceive, but the finally still unregisters the receiver.
                    val uri = c.getString(
                        c.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_LOCAL_URI
                        )
                    )

                    val actual =
                        DownloadHelper.computeHash(
                            uri
                        )

                    // The comparison ignores case, so "AB12" matches "ab12". A null result from
                    // computeHash counts as a mismatch and takes the retry path.
                    if (
                        actual!=null&&
                        actual.equals(
                            expectedHash,
                            true
                        )
                    ) {

                        helper.onDownloadSucceeded(
                            appContext,
                            downloadId
                        )

                    } else {

                        // Mismatches use the same counter as failed downloads, so one failure
                        // followed by two mismatches brings attempts from 0 to 3.
                        if (
                            attempts.element<3
                        ) {

                            attempts.element++

                            // The column holds a URI, so delete the file at its path.
                            Uri.parse(uri).path?.let {
                                // The result of delete is not checked, so the retry is scheduled
                                // whether or not the file was removed.
                                File(it)
                                    .delete()
                            }

                            Handler(
                                Looper.getMainLooper()
                            ).postDelayed(
                                RetryDownloadTask(
                                    appContext,
                                    fileName,
                                    downloadUrl,
                                    expectedHash,
                                    0
                                ),
                                2000
                            )

                        } else {

                            AppLogger.error(
                                this,
                                "Hash verification failed after 3 attempts",
                                null
                            )

                        }
                    }

                } else {

                    helper.onDownloadSucceeded(
                        appContext,
                        downloadId
                    )

                }
            }

        } finally {

            // Unregistered once this download has been handled, also on errors.
            try {

                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Catching Throwable here keeps that error from replacing an exception
                // already thrown in the try.
                appContext.unregisterReceiver(
                    this
                )

            } catch (ignored: Throwable){}
        }

    }
}
