package com.selvemex.tv.data.remote.interceptor

import com.selvemex.tv.core.network.BackendConfig
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * DynamicBaseUrlInterceptor - Smart URL resolver for backend resilience
 *
 * This interceptor replaces the base URL dynamically at request time.
 *
 * Features:
 * - Reads base URL from BackendConfig
 * - Only rewrites requests aimed at the placeholder host
 * - Preserves request paths and query parameters
 * - Synchronous (runBlocking reads the current base URL)
 * - Falls back to the default backend URL when URL construction fails
 */
class DynamicBaseUrlInterceptor(
    private val backendHandler: BackendConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Only requests aimed at the placeholder host are rewritten. Every other host passes
        // through untouched.
        if (!originalRequest.url.host.equals("selvemex.invalid", ignoreCase = true)) {
            return chain.proceed(originalRequest)
        }

        try {
            // Extract the current backend URL from BackendConfig
            val currentBackendUrl = runBlocking {
                backendHandler.getBaseUrl()
            }

            // Fall back to the default backend if the configured URL is still the placeholder
            val safeBackendUrl = if (currentBackendUrl.contains("selvemex.invalid", ignoreCase = true)) {
                "https://backend.example/api/"
            } else {
                currentBackendUrl
            }

            // toHttpUrl throws on a malformed URL. That lands in the generic catch below and
            // switches to the default backend.
            val newBaseUrl = safeBackendUrl.toHttpUrl()

            // Get the original URL's path and query
            val originalUrl = originalRequest.url

            // Build new URL with the current backend base
            val newUrl = originalUrl.newBuilder()
                .scheme(newBaseUrl.scheme)
                .host(newBaseUrl.host)
                .port(newBaseUrl.port)
                .build()

            // Create new request with updated URL
            val newRequest = originalRequest.newBuilder()
                .url(newUrl)
                .build()

            // Only scheme, host and port come from the base URL. Its path is not applied, so the
            // request keeps its own path and query.
            return chain.proceed(newRequest)

        } catch (e: IOException) {
            // Network errors are propagated to the caller
            Timber.d("🔄 Network error in DynamicBaseUrlInterceptor, propagating: ${e.message}")
            // IO failures, including those from proceed, are rethrown so no second attempt is made
            // on a network error.
            throw e
        } catch (e: Exception) {
            // Any other exception, including a non-IO one from proceed, leads to one attempt
            // against the default backend.
            Timber.e(e, "❌ URL construction error in DynamicBaseUrlInterceptor, using default")
            // Fallback to default backend URL
            return try {
                val defaultBaseUrl = "https://backend.example/api/".toHttpUrl()

                val originalUrl = originalRequest.url
                val newUrl = originalUrl.newBuilder()
                    .scheme(defaultBaseUrl.scheme)
                    .host(defaultBaseUrl.host)
                    .port(defaultBaseUrl.port)
                    .build()

                val newRequest = originalRequest.newBuilder().url(newUrl).build()

                Timber.i("Using fallback backend URL")
                chain.proceed(newRequest)
            } catch (fallbackException: Exception) {
                Timber.e(fallbackException, "❌ Fallback URL construction also failed")
                // If the fallback fails too, its exception reaches the caller.
                throw fallbackException
            }
        }
    }
}
