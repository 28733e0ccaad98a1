package app.network

import android.content.Context
import okhttp3.ConnectionSpec

/**
 * The program's network-security helper (one per application; DependencyProvider id 37, and
 * core/network/NetworkSecurityHelper_Factory under the name H2.NetworkSecurityHelper2). The context
 * it is built from is not kept. configureClient gives an OkHttp client the connection specs the
 * program talks over: modern TLS, and clear text for a backend addressed by IP and port.
 */
class NetworkSecurityHelper(@Suppress("UNUSED_PARAMETER") context: Context? = null) {
    companion object {
        @JvmStatic
        fun configureClient(builder: j4.v) {
            builder.builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
    }
}
