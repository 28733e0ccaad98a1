/*
 * Each createDataSource call builds a new HTTP source with 15-second connect and read timeouts and
 * cross-protocol redirects allowed, then wraps it in ApiDataSource.
 */
package app.playback

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

class HttpDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource {
        val factory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(15_000)
            .setAllowCrossProtocolRedirects(true)

        val delegate = factory.createDataSource()
        return ApiDataSource(delegate)
    }
}
