/*
 * Builds HTTP access for playback in two forms: a Media3 data source factory chain over one shared
 * OkHttp client, and single HttpURLConnection objects for direct requests. Both paths pass the
 * caller's headers through AuthHeaders first. Both fall back to the same fixed browser User-Agent.
 * The lock holder and URL set are single instances on the object, shared by every caller.
 */
package app.player2

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.account.AuthHeaders
import okhttp3.OkHttpClient
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared HTTP helpers for playback: a media data source factory backed by one OkHttp client,
 * and plain [HttpURLConnection]s carrying the same headers.
 */
object HttpSupport {

    /**
     * lazy is synchronized by default, so the first access on any thread builds the only client
     * and every factory reuses it.
     */
    @JvmField
    val httpClientLazy: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    @JvmStatic
    fun createDataSourceFactory(context: Context, defaultHeaders: Map<String, String>): DefaultDataSource.Factory {
        val cleanedHeaders = AuthHeaders.stripStaleAuth(defaultHeaders)
        val hasAuth = AuthHeaders.hasAuthorization(cleanedHeaders)
        val client = httpClientLazy.value
        val upstreamFactory = OkHttpDataSource.Factory(client)
        upstreamFactory.setDefaultRequestProperties(cleanedHeaders)
        upstreamFactory.setUserAgent(
            cleanedHeaders["User-Agent"]
                ?: "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
        )
        // The flag comes from the cleaned map, so an auth header removed by stripStaleAuth counts
        // as absent for the resolver.
        val resolving = HeaderAuthResolver(hasAuth)
        val resolvingFactory = ResolvingDataSource.Factory(upstreamFactory, resolving)
        // DefaultDataSource reads local URIs itself and sends http and https URIs through the
        // resolving OkHttp chain built above.
        return DefaultDataSource.Factory(context, resolvingFactory)
    }

    @JvmStatic
    fun openConnection2(
        url: String,
        headers: Map<String, String>,
        method: String,
        connectTimeout: Int,
        readTimeout: Int,
        range: String?,
    ): HttpURLConnection {
        val finalHeaders = AuthHeaders.withAuthHeaders(url, headers)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setInstanceFollowRedirects(true)
        connection.setConnectTimeout(connectTimeout)
        connection.setReadTimeout(readTimeout)
        connection.setRequestMethod(method)
        // The key User-Agent is matched in any letter case, as in the loop below that skips it.
        connection.setRequestProperty(
            "User-Agent",
            finalHeaders.entries.firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }?.value ?: "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
        )
        // Range and User-Agent are set separately; every other header is copied as is.
        finalHeaders.forEach { (key, value) ->
            if (!key.equals("Range", ignoreCase = true) && !key.equals("User-Agent", ignoreCase = true)) {
                connection.setRequestProperty(key, value)
            }
        }
        // A Range entry in headers is always dropped, so this parameter alone decides whether one
        // is sent.
        if (range != null) {
            connection.setRequestProperty("Range", range)
        }
        return connection
    }

    @JvmField
    val sharedLock = LockHolder()

    @JvmField
    val inFlightUrls: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet<String>()
}
