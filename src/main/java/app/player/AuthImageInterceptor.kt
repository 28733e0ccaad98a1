/*
 * Routes image URLs through the backend image proxy when the current player policy enables server
 * proxies and the URL's host matches a proxy domain. String and Uri data are checked, and anything
 * else passes through. Only rewritten requests get a bearer token.
 */
package app.player

import android.net.Uri
import coil.intercept.Interceptor
import coil.request.ImageResult
import java.net.URLEncoder
import java.util.Locale

class AuthImageInterceptor(
    val tokenSource: () -> String?
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val url = when (val data = request.data) {
            is String -> data
            is Uri -> data.toString()
            else -> return chain.proceed(request)
        }
        val policy = PlayerDefaults.currentPolicy().takeIf { it?.serverProxies == true }
        val rewritten = if (policy != null && (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true))) {
            val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase(Locale.ROOT)
            val route = if (host == null) {
                null
            } else {
                policy.proxyHosts
                    .map { it.trim().trimStart('.').lowercase(Locale.ROOT) }
                    .filter { it.isNotEmpty() }
                    .any { domain -> host == domain || host.endsWith(".$domain") }
            }
            if (route == true) {
                com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trimEnd('/') +
                    "/proxy/image?url=" +
                    URLEncoder.encode(url, "UTF-8")
            } else {
                url
            }
        } else {
            url
        }
        // URLs that are not HTTP, have no matching host or have proxying off keep the original
        // request untouched.
        if (rewritten == url) return chain.proceed(request)
        val builder = request.newBuilder().data(rewritten)
        // A null or blank token adds no header.
        tokenSource()?.takeUnless { it.isBlank() }?.let { token ->
            builder.setHeader("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
