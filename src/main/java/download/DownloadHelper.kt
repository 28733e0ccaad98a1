package download

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.di.SingletonComponentImpl
import app.update.DownloadCompleteReceiver
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.presentation.update.PackageInstallStatusReceiver
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The in-app updater's downloads (UpdateContextHolder.downloadHelper): an APK is fetched with the
 * system DownloadManager into the app's external Downloads folder, checked against the expected
 * SHA-256 by DownloadCompleteReceiver (which retries up to three times), then handed to a
 * PackageInstaller session whose result goes to PackageInstallStatusReceiver. kind is the value
 * the holder builds it with and is kept as given.
 */
class DownloadHelper(val kind: Int) {

    /** Starts the download and returns its DownloadManager id (MainViewModel polls its progress). */
    fun enqueueDownload(context: Context, downloadUrl: String, fileName: String, expectedHash: String?): Long =
        startDownload(context, fileName, onBackend(context, downloadUrl), expectedHash)

    /**
     * A URL on the placeholder host (a relative download_url is resolved against BuildConfig.API_BASE_URL)
     * goes to the scheme, host and port of the backend setting, as DynamicBaseUrlInterceptor sends the API
     * calls there: DownloadManager fetches outside OkHttp.
     */
    private fun onBackend(context: Context, url: String): String {
        val uri = Uri.parse(url)
        if (!uri.host.equals("selvemex.invalid", ignoreCase = true)) return url
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        val backend = Uri.parse(runBlocking { (component.backendConfigProvider.get() as BackendConfig).getBaseUrl() })
        return uri.buildUpon().scheme(backend.scheme).encodedAuthority(backend.encodedAuthority).build().toString()
    }

    fun startDownload(context: Context, fileName: String, downloadUrl: String, expectedHash: String?): Long {
        val appContext = context.applicationContext
        val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A file left by an earlier attempt would make DownloadManager pick another name.
        appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { File(it, fileName).delete() }
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle(fileName)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadId = downloadManager.enqueue(request)
        val receiver = DownloadCompleteReceiver(downloadId, downloadManager, expectedHash, appContext, Ref.IntRef(),
            fileName, downloadUrl)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(receiver, filter)
        }
        AppLogger.info(this, "Update download $downloadId enqueued for $fileName")
        return downloadId
    }

    /** Writes the downloaded APK into an install session and commits it. */
    fun onDownloadSucceeded(context: Context, downloadId: Long) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val installer = context.packageManager.packageInstaller
        val sessionId = installer.createSession(
            PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        installer.openSession(sessionId).use { session ->
            context.contentResolver.openInputStream(uri)?.use { input ->
                session.openWrite("update.apk", 0, -1).use { output ->
                    input.copyTo(output)
                    session.fsync(output)
                }
            }
            val status = Intent(context, PackageInstallStatusReceiver::class.java)
                .putExtra("session_id", sessionId)
                .putExtra("download_id", downloadId)
            val pending = PendingIntent.getBroadcast(context, sessionId, status,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            session.commit(pending.intentSender)
        }
    }

    companion object {
        /** SHA-256 (lower-case hex) of the file a DownloadManager local URI names, or null. */
        @JvmStatic
        fun computeHash(localUri: String?): String? {
            val path = localUri?.let { Uri.parse(it).path } ?: return null
            val file = File(path)
            if (!file.isFile) return null
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
