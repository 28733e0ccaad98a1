/*
 * Owns the offline download stack: a lazily built database provider, an on-disk cache, a
 * header-injecting data source and a media3 DownloadManager, plus preferences holding per-URL
 * headers and per-id expiry times. hasDownload reads a memoized map of completed downloads keyed
 * by URI. CacheUpdateListener patches that map on each event, and a version counter stops a slower
 * index load from overwriting newer state. Expired entries are dropped on read, and their removal
 * is posted to the main thread.
 */
package app.downloads

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import app.account.AuthHeaders
import com.alsario.tvv3.core.offline.OfflineDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class OfflineDownloadManager(
    val context: Context,
) {
    internal val databaseProvider = lazy { StandaloneDatabaseProvider(context) }
    /**
     * Holds parsed headers per URL in memory; only non-empty getHeaders results and every
     * saveHeaders call land here.
     */
    private val metadataCache = ConcurrentHashMap<String, Map<String, String>>()

    private val headersPrefs =
        lazy {
            context.getSharedPreferences(
                "offline_download_headers",
                Context.MODE_PRIVATE,
            )
        }

    internal val cache =
        lazy {
            SimpleCache(
                File(
                    context.filesDir,
                    "offline_downloads",
                ),
                NoOpCacheEvictor(),
                databaseProvider.value,
            )
        }

    /**
     * Maps request URI strings to completed downloads, with null meaning not loaded yet. The map
     * is always replaced whole rather than mutated, so readers on other threads see one complete
     * map.
     */
    @Volatile
    private var cachedDownloads: Map<String, CompletedDownload>? = null
    /**
     * Maps a download's request id to an expiry time in epoch milliseconds; a value of zero or a
     * missing entry means no expiry.
     */
    private val expiryPrefs by lazy {
        context.getSharedPreferences(
            "offline_download_expiry",
            Context.MODE_PRIVATE,
        )
    }

    internal val dataSourceFactory =
        lazy {
            val okHttpClient =
                OkHttpClient
                    .Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build()
            val upstreamFactory =
                OkHttpDataSource
                    .Factory(okHttpClient)
                    .setUserAgent(DEFAULT_USER_AGENT)

            ResolvingDataSource.Factory(upstreamFactory) { dataSpec ->
                val url = dataSpec.uri.toString()
                val headers = getHeaders(url)
                if (headers.isNotEmpty()) {
                    dataSpec.withAdditionalHeaders(headers)
                } else {
                    dataSpec
                }
            }
        }

    /**
     * The first access also builds the cache and the data source. The two-thread executor and
     * maxParallelDownloads of 2 cap concurrency, and the NETWORK requirement pauses downloads when
     * there is no connectivity.
     */
    internal val downloadManager =
        lazy {
            DownloadManager(
                context,
                databaseProvider.value,
                cache.value,
                dataSourceFactory.value,
                Executors.newFixedThreadPool(2),
            ).apply {
                maxParallelDownloads = 2
                requirements =
                    Requirements(
                        Requirements.NETWORK,
                    )
            }
        }

    val downloadIndex = lazy { DefaultDownloadIndex(databaseProvider.value) }

    // Bumped on every cache change so a concurrent index load does not overwrite newer state
    private val version = AtomicInteger()

    @Volatile
    var downloadCallback: ((Download) -> Unit)? = null

    /**
     * Registers this instance as OfflineDownloadManager.instance during construction, so the
     * manager built last is the one assigned.
     */
    init {
        instance = this
    }

    val listener = CacheUpdateListener(this)

    companion object {
        /** The manager built last, read by code that has no injected manager. */
        @Volatile
        var instance: OfflineDownloadManager? = null

        internal const val DEFAULT_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

        // Applies one download event to cachedDownloads. A completed download that is not being
        // removed is added or replaced under its URI; any other event deletes every entry whose
        // key equals the download's id.
        internal fun updateCache(
            manager: OfflineDownloadManager,
            download: Download,
            remove: Boolean,
        ) {
            // The version is bumped before the null check, so a load already in flight discards
            // its result even when there is no map to patch yet.
            manager.version.incrementAndGet()
            val current = manager.cachedDownloads ?: return
            val url = download.request.uri.toString()
            manager.cachedDownloads =
                if (!remove && download.state == Download.STATE_COMPLETED) {
                    current + (
                        url to
                            CompletedDownload(
                                download.request.id,
                                download.request.mimeType,
                            )
                    )
                } else {
                    current.filterValues { it.key != download.request.id }
                }
        }

        // Collapses media3 states into DownloadState: null gives NONE, queued, restarting and
        // stopped all show as QUEUED, and REMOVING falls through to NONE.
        fun stateOf(download: Download?): DownloadState =
            when (download?.state) {
                Download.STATE_COMPLETED -> DownloadState.COMPLETED
                Download.STATE_DOWNLOADING -> DownloadState.DOWNLOADING
                Download.STATE_QUEUED,
                Download.STATE_RESTARTING,
                Download.STATE_STOPPED,
                -> DownloadState.QUEUED
                Download.STATE_FAILED -> DownloadState.FAILED
                else -> DownloadState.NONE
            }
    }

    /**
     * Returns the headers for a URL from memory, otherwise from preferences, where they are stored
     * as a JSON object string. A missing or unparsable entry yields an empty map.
     */
    internal fun getHeaders(url: String): Map<String, String> {
        val cached = metadataCache[url]
        if (cached != null) return cached
        val serialized =
            getHeadersPrefs().getString(
                url,
                null,
            )
                ?: return emptyMap()
        val parsed =
            runCatching {
                val obj = JSONObject(serialized)
                val map = LinkedHashMap<String, String>()
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = obj.optString(key)
                }
                map
            }.getOrDefault(emptyMap())

        val cleaned = AuthHeaders.stripStaleAuth(parsed)
        // When stripStaleAuth dropped any entry, the smaller map is written back so the change
        // persists; for example, three stored headers cleaned down to two triggers a save.
        if (cleaned.size != parsed.size) saveHeaders(url, cleaned)
        // Empty results are not memoized, so such URLs go back to preferences on every call.
        if (cleaned.isNotEmpty()) metadataCache[url] = cleaned
        return cleaned
    }

    internal fun hasDownload(url: String): Boolean = getCompletedDownload(url) != null

    /**
     * Starts the service only if the index holds a queued, downloading or restarting download,
     * since moveToNext is true only when a first row exists. Read errors count as no active
     * downloads, and a failed start is ignored.
     */
    fun startServiceIfNeeded() {
        val hasActiveDownloads =
            runCatching {
                downloadManager.value.downloadIndex
                    .getDownloads(
                        Download.STATE_QUEUED,
                        Download.STATE_DOWNLOADING,
                        Download.STATE_RESTARTING,
                    ).use { it.moveToNext() }
            }.getOrDefault(false)

        if (hasActiveDownloads) {
            runCatching {
                DownloadService.start(
                    context,
                    OfflineDownloadService::class.java,
                )
            }
        }
    }

    /**
     * Resolves a URL to its completed download unless its expiry has passed. For example, an
     * expiry of 1000 with now at 1500 drops the URL from cachedDownloads, posts removeDownload for
     * its id and returns null; an expiry of 0 or unset never expires.
     */
    private fun getCompletedDownload(url: String): CompletedDownload? {
        val entry = loadDownloads()[url] ?: return null
        val key = entry.key
        val now = System.currentTimeMillis()
        val expiry =
            getExpiryPrefs()
                .getLong(
                    key,
                    0,
                ).takeIf { it > 0 }
        if (expiry != null && expiry <= now) {
            val current = cachedDownloads
            cachedDownloads =
                current?.let { map ->
                    val mutable = map.toMutableMap()
                    mutable.remove(url)
                    mutable.toMap() // return immutable
                }
            // Expired downloads are removed on the main thread
            Handler(Looper.getMainLooper())
                .post { removeDownload(key) }
            return null
        }
        return entry
    }

    /**
     * Returns the memoized map, or builds it from the completed downloads in the index; a failed
     * read yields an empty map.
     */
    private fun loadDownloads(): Map<String, CompletedDownload> {
        cachedDownloads?.let { return it }
        // Takes a version snapshot: if an update bumps the version from 3 to 4 during the read,
        // the built map is returned but not stored, so the next call reloads it.
        val currentVersion = version.get()
        return runCatching {
            downloadIndex.value.getDownloads(Download.STATE_COMPLETED).use { cursor ->
                buildMap {
                    while (cursor.moveToNext()) {
                        val download = cursor.download
                        put(
                            download.request.uri.toString(),
                            CompletedDownload(
                                download.request.id,
                                download.request.mimeType,
                            ),
                        )
                    }
                }
            }
        }.getOrDefault(emptyMap()).also {
            if (version.get() == currentVersion) {
                cachedDownloads = it
            }
        }
    }

    private fun getHeadersPrefs(): SharedPreferences = headersPrefs.value

    internal fun getExpiryPrefs(): SharedPreferences = expiryPrefs

    internal fun getDownload2(contentId: String): Download? =
        runCatching {
            downloadManager.value.downloadIndex
                .getDownload(contentId)
        }.getOrNull()

    internal fun saveHeaders(
        url: String,
        headers: Map<String, String>,
    ) {
        metadataCache[url] = headers
        val serialized =
            JSONObject().apply {
                headers.forEach { (key, value) -> put(key, value) }
            }.toString()
        getHeadersPrefs()
            .edit()
            .putString(
                url,
                serialized,
            ).apply()
    }

    /**
     * Each collector gets its own observer and listener. The producer and its child coroutines run
     * on the main dispatcher, starting without a redispatch when already there.
     */
    fun observeDownloads(): Flow<List<Download>> =
        callbackFlow {
            DownloadObserver(this@OfflineDownloadManager)(this)
        }.flowOn(Dispatchers.Main.immediate)

    /**
     * Looks up the download only to find its URI for header cleanup. An unknown id still clears
     * the expiry and sends the removal request, with false so the service is not started in the
     * foreground.
     */
    fun removeDownload(contentId: String) {
        val download = getDownload2(contentId)
        val url = download?.request?.uri?.toString()
        if (url != null) {
            metadataCache.remove(url)
            getHeadersPrefs().edit().remove(url).apply()
        }
        getExpiryPrefs().edit().remove(contentId).apply()
        DownloadService.sendRemoveDownload(
            context,
            OfflineDownloadService::class.java,
            contentId,
            false,
        )
    }
}
