/*
 * Sets up the app process at startup and builds the app-wide Coil image loader. onCreate hands the
 * injected HTTP transport, auth store and application to static hooks, installs a crash handler
 * once, and writes a state summary into the process record. It then starts suggestion loading,
 * offline download sync, push registration and the download service. Last, a background coroutine
 * reads recent ANR and native-crash exit records and passes them to CrashReporter, with the same
 * reports directory and app info the crash handler got. The image loader's auth interceptor reads
 * the injected auth store lazily, through a lambda.
 */
package com.alsario.tvv3

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Build
import app.account.DeviceTokenProvider
import app.account.AlsaRioAuthStore
import app.di2.BaseApplication
import app.downloads.OfflineDownloadEngine
import app.downloads.OfflineDownloadSync
import app.net.HttpTransport
import app.net.LinkResolver
import app.player.AuthImageInterceptor
import app.player.PlayerHub
import app.push.PushRegistrar
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import crashreport.CrashAppInfo
import crashreport.CrashHandler
import crashreport.CrashReporter
import crashreport.ExitReason
import crashreport.ProcessExitRecord
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

class AlsaRioApplication : BaseApplication(), ImageLoaderFactory {

    @Inject lateinit var alsaRioAuthStore: AlsaRioAuthStore

    @Inject lateinit var kitHttpTransport: LinkResolver

    @Inject lateinit var offlineDownloadEngine: OfflineDownloadEngine

    @Inject lateinit var offlineDownloadSync: OfflineDownloadSync

    @Inject lateinit var pushRegistrar: PushRegistrar

    companion object {
        private val cache = ConcurrentHashMap<String, Any>()

        /**
         * Returns at once below Android 11, because getHistoricalProcessExitReasons needs API 30.
         * It asks for up to 16 recent exits of this package (pid 0 means any process) and keeps
         * only ANR and native-crash exits, mapping each one to a ProcessExitRecord. runCatching
         * swallows any failure in the whole block, including one from CrashReporter. appMarker
         * carries the bytes set by setProcessStateSummary in onCreate.
         */
        private fun AlsaRioApplication.saveProcessExitReports(
            reportsDir: File,
            appInfo: CrashAppInfo,
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
            runCatching {
                val manager = getSystemService(ActivityManager::class.java)!!
                val exits =
                    manager
                        .getHistoricalProcessExitReasons(packageName, 0, 16)
                        .mapNotNull { exit ->
                            val reason =
                                when (exit.reason) {
                                    ApplicationExitInfo.REASON_ANR -> ExitReason.ANR
                                    ApplicationExitInfo.REASON_CRASH_NATIVE -> ExitReason.NATIVE
                                    else -> return@mapNotNull null
                                }
                            // Read at most 4 MiB of the exit trace.
                            val trace =
                                runCatching {
                                        // A null traceInputStream gives a null tombstone, and a
                                        // read error also gives null through getOrNull, so the
                                        // record is kept either way.
                                        exit.traceInputStream?.use { input ->
                                            val output = ByteArrayOutputStream()
                                            val buffer = ByteArray(8192)
                                            while (output.size() < 4 * 1024 * 1024) {
                                                // The requested length is capped by the room left,
                                                // so the output stops at exactly 4 MiB. For example,
                                                // at 4,190,000 bytes only 4,304 more are asked for,
                                                // and then the loop ends.
                                                val read =
                                                    input.read(
                                                        buffer,
                                                        0,
                                                        minOf(
                                                            buffer.size,
                                                            4 * 1024 * 1024 - output.size(),
                                                        ),
                                                    )
                                                // read returns -1 at end of stream, which ends
                                                // shorter traces before the cap.
                                                if (read < 0) break
                                                output.write(buffer, 0, read)
                                            }
                                            output.toByteArray()
                                        }
                                    }
                                    .getOrNull()
                            ProcessExitRecord(
                                reason = reason,
                                timestampMs = exit.timestamp,
                                processName = exit.processName,
                                description = exit.description,
                                status = exit.status,
                                nativeTombstone = trace,
                                appMarker = exit.processStateSummary,
                            )
                        }
                CrashReporter.processNativeExits(reportsDir, appInfo, exits)
            }
        }
    }

    /**
     * limitedParallelism is marked experimental in kotlinx.coroutines, which is why the opt-in is
     * needed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // The lambda means the lateinit auth store is read when a request runs, not when
                // the loader is built.
                add(AuthImageInterceptor { alsaRioAuthStore.state.accessToken })
                add(v5.c0_2())
                // From API 28, ImageDecoder handles animated images; older versions fall back to
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache {
                // The disk cache sits under cacheDir, so the system may clear it when storage runs
                // low.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .decoderDispatcher(Dispatchers.IO.limitedParallelism(2))
            .fetcherDispatcher(Dispatchers.IO.limitedParallelism(4))
            .bitmapFactoryMaxParallelism(2)
            .allowRgb565(true)
            .crossfade(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Share the injected HTTP transport.
        HttpTransport.current = kitHttpTransport
        // Catch crashes in this app's process and persist them to this app's private storage.
        val reportsDir = File(filesDir, "crash-reports")
        // Reuse the stored installation id, or create and store a new one.
        val instanceId =
            synchronized(CrashReporter) {
                val idFile = File(filesDir, "selvemex-installation-id")
                runCatching { idFile.readText().trim() }
                    .getOrNull()
                    ?.takeIf { it.length in 8..64 }
                    ?: UUID.randomUUID().toString().also { id ->
                        runCatching {
                            filesDir.mkdirs()
                            idFile.writeText(id)
                        }
                    }
            }
        val appInfo =
            CrashAppInfo(
                packageName = packageName,
                osVersion = Build.VERSION.RELEASE.orEmpty(),
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
                installationId = instanceId,
            )
        // The installed flag, checked under CrashReporter.lock, keeps the handler from being
        // installed twice. The previous default handler is passed to CrashHandler.
        runCatching {
            synchronized(CrashReporter.lock) {
                if (!CrashReporter.installed) {
                    CrashReporter.installed = true
                    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previousHandler, reportsDir, appInfo))
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Version marker, read back from later process exit records.
            runCatching {
                getSystemService(ActivityManager::class.java)!!
                    .setProcessStateSummary(
                        "2.7.17|2717".toByteArray().let {
                            // setProcessStateSummary accepts at most 128 bytes, so longer input is
                            // cut to that length.
                            if (it.size > 128) it.copyOf(128) else it
                        },
                    )
            }
        }
        // Suggestions load on a separate IO coroutine, so onCreate does not wait for them.
        CoroutineScope(Dispatchers.IO).launch { SuggestionStore.get(this@AlsaRioApplication).load() }
        DeviceTokenProvider.provider = { alsaRioAuthStore }
        // Start offline download sync once and follow download changes.
        runCatching {
            val sync = offlineDownloadSync
            // compareAndSet lets only one caller do the wiring. The change callback is set before
            // the listener is added and before observation starts.
            if (sync.started.compareAndSet(false, true)) {
                sync.engine.downloadCallback = { sync.refresh() }
                val engine = sync.engine
                engine.downloadManager.value.addListener(engine.listener)
                sync.scope.launch { sync.observe() }
            }
        }
        // Register this device for push notifications once.
        runCatching {
            val registrar = pushRegistrar
            // The started flag stops a second registration coroutine from being launched.
            if (!registrar.started) {
                registrar.started = true
                registrar.scope.launch { registrar.register() }
            }
        }
        // A failure to start the service is swallowed, so the rest of startup still runs.
        runCatching { offlineDownloadEngine.startServiceIfNeeded() }
        PlayerHub.initPlayer = { this@AlsaRioApplication }
        // This runs last, after the crash handler and state summary are in place, on its own IO
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch { saveProcessExitReports(reportsDir, appInfo) }
    }
}
