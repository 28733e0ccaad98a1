/*
 * Blocks every OkHttp request passing through it by throwing IOException before the request is
 * sent, when a debugger is attached or a proxy is set through JVM system properties or the default
 * ProxySelector. The exception surfaces to the caller as a failed call.
 */
package app.security

import android.os.Debug
import ni.LoggerHolder
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI

class NetworkGuardInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val threatReason = when {
            // The debugger test wins; proxy detection runs only when no debugger is present.
            Debug.isDebuggerConnected() || Debug.waitingForDebugger() -> "Debugger detected"
            else -> detectProxy()
        }
        if (threatReason != null) {
            throw IOException("Security policy blocked network access: $threatReason")
        }
        return chain.proceed(chain.request())
    }

    private fun detectProxy(): String? {
        // The first non-blank host among these keys decides; the port is looked up only for the
        // log line and never affects the result.
        val propertyProxyHost = listOf("https.proxyHost", "http.proxyHost", "proxyHost")
            .firstNotNullOfOrNull { key -> System.getProperty(key)?.takeIf { it.isNotBlank() } }
        if (propertyProxyHost != null) {
            val port = listOf("https.proxyPort", "http.proxyPort", "proxyPort")
                .firstNotNullOfOrNull { key -> System.getProperty(key)?.takeIf { it.isNotBlank() } }
            LoggerHolder.logWarning("Proxy detected from system properties: $propertyProxyHost${port?.let { ":$it" } ?: ""}")
            return "System proxy detected"
        }

        // Asks the default selector which proxy it would use for the API endpoint.
        return runCatching {
            val selector = ProxySelector.getDefault() ?: return null
            val uri = URI(com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL)
            // A proxy counts only when it is not DIRECT and has an address; any exception from the
            // selector makes the result null, meaning no threat.
            selector.select(uri).firstOrNull { it.type() != Proxy.Type.DIRECT && it.address() != null }?.let {
                LoggerHolder.logWarning("Proxy detected from default ProxySelector: ${it.address()}")
                "System proxy detected"
            }
        }.getOrNull()
    }
}
