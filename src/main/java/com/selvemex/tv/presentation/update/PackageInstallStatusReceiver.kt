/*
 * Receives the install status that PackageInstaller broadcasts for an update session and acts on
 * it. A pending-user-action status starts the system confirmation activity carried in the intent.
 * Success deletes every .apk file in the app's external Downloads folder. Any other status is only
 * logged as a failure. The session and download ids come from the custom "session_id" and
 * "download_id" extras and are used only in log lines.
 */
package com.selvemex.tv.presentation.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Environment
import com.selvemex.tv.core.utils.AppLogger

class PackageInstallStatusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent and a missing EXTRA_STATUS both become STATUS_FAILURE, so both end up in
        // the else branch and are logged as failures.
        val status = intent?.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
            ?: PackageInstaller.STATUS_FAILURE
        val message = intent?.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE).orEmpty()
        // A value of -1 means the extra was absent.
        val sessionId = intent?.getIntExtra("session_id", -1) ?: -1
        val downloadId = intent?.getLongExtra("download_id", -1L) ?: -1L

        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                AppLogger.info(this, "APK install session=$sessionId requires user confirmation")
                // The typed getParcelableExtra overload exists only from API 33, so older devices
                // fall back to the deprecated untyped call.
                val confirmationIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra(Intent.EXTRA_INTENT)
                }
                if (confirmationIntent != null) {
                    // A receiver's Context is not an Activity, so startActivity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(confirmationIntent)
                } else {
                    AppLogger.error(this, "APK install session=$sessionId has no confirmation intent", null)
                }
            }
            PackageInstaller.STATUS_SUCCESS -> {
                AppLogger.info(this, "APK install session=$sessionId succeeded for downloadId=$downloadId")
                // Cleanup runs only on success, so the APK stays on disk while confirmation is
                // pending or after a failed install.
                cleanupDownloadedApks(context)
            }
            else -> {
                AppLogger.error(this, "APK install session=$sessionId failed status=$status message=$message", null)
            }
        }
    }

    private fun cleanupDownloadedApks(context: Context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then cleanup is
        // skipped without logging.
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
        // Only the downloaded update APKs are removed
        val deleted = downloadsDir.listFiles { file ->
            file.isFile && file.name.endsWith(".apk", ignoreCase = true)
        }?.count { file ->
            runCatching { file.delete() }.getOrDefault(false)
        } ?: 0
        // The count includes only files whose delete() returned true; a thrown exception counts as
        // false, and a null listFiles result gives 0.
        if (deleted > 0) {
            AppLogger.info(this, "Removed $deleted update APK file(s) after successful install")
        }
    }

}
