/*
 * Builds one offline-download dependency chosen by an integer index and returns it as Any, so
 * callers must cast to the type that index yields. Each branch constructs a new object from the
 * owner's context. The cache, download-manager and default-index branches also read the owner's
 * lazy databaseProvider, cache and dataSourceFactory, which forces those to be created. Indices 0
 * to 5 pick a branch; any other value, negative included, yields a DefaultDownloadIndex.
 */
package app.downloads

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

internal class OfflineDependencyFactory(
    private val index: Int,
    private val owner: OfflineDownloadManager,
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            // Creates a fresh provider on each call, separate from owner.databaseProvider.
            0 -> StandaloneDatabaseProvider(owner.context)

            1 -> owner.context
                .getSharedPreferences(
                    "offline_download_headers",
                    Context.MODE_PRIVATE,
                )

            // Stores media under filesDir/offline_downloads, and NoOpCacheEvictor never deletes
            // content to free space, so entries stay until they are removed.
            2 ->
                SimpleCache(
                    File(
                        owner.context.filesDir,
                        "offline_downloads",
                    ),
                    NoOpCacheEvictor(),
                    owner.databaseProvider.value,
                )

            3 -> owner.context
                .getSharedPreferences(
                    "offline_download_expiry",
                    Context.MODE_PRIVATE,
                )

            4 -> {
                val okHttpClient =
                    OkHttpClient
                        .Builder()
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .build()

                val upstreamFactory =
                    OkHttpDataSource
                        .Factory(okHttpClient)
                        .setUserAgent(OfflineDownloadManager.DEFAULT_USER_AGENT)

                // Each request is rewritten with headers looked up by its full URI string; when
                // none are stored, the original spec passes through unchanged.
                ResolvingDataSource.Factory(upstreamFactory) { dataSpec ->
                    val url = dataSpec.uri.toString()
                    val headers = owner.getHeaders(url)
                    if (headers.isNotEmpty()) {
                        dataSpec.withAdditionalHeaders(headers)
                    } else {
                        dataSpec
                    }
                }
            }

            // Downloads run on a two-thread pool with at most two in parallel, and the NETWORK
            // requirement holds them until a network is available.
            5 ->
                DownloadManager(
                    owner.context,
                    owner.databaseProvider.value,
                    owner.cache.value,
                    owner.dataSourceFactory.value,
                    Executors.newFixedThreadPool(2),
                ).apply {
                    maxParallelDownloads = 2
                    requirements =
                        androidx.media3.exoplayer.scheduler
                            .Requirements(
                                androidx.media3.exoplayer.scheduler
                                    .Requirements.NETWORK,
                            )
                }

            else -> DefaultDownloadIndex(owner.databaseProvider.value)
        }
}
