package app.net.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Retries a request that failed on the way: an I/O error other than a cancellation, or a gateway
 * reply (502, 503, 504). Only GET and HEAD are repeated, since they can be sent again safely; the
 * wait grows by [baseDelayMs] per attempt. After [maxRetries] repeats the last outcome is passed
 * on.
 */
class RetryInterceptor(
    private val maxRetries: Int = 2,
    private val baseDelayMs: Long = 300L,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val repeatable = request.method == "GET" || request.method == "HEAD"
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (!repeatable || attempt >= maxRetries || response.code !in RETRY_CODES) {
                    return response
                }
                Timber.d("RetryInterceptor: ${response.code} on ${request.url.encodedPath}, retry ${attempt + 1}")
                response.close()
            } catch (e: IOException) {
                val cancelled = chain.call().isCanceled() || e.message?.contains("Canceled") == true
                if (!repeatable || cancelled || attempt >= maxRetries) throw e
                Timber.d("RetryInterceptor: ${e.javaClass.simpleName} on ${request.url.encodedPath}, retry ${attempt + 1}")
            }
            attempt++
            try {
                Thread.sleep(baseDelayMs * attempt)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw IOException("Retry interrupted", e)
            }
        }
    }

    private companion object {
        val RETRY_CODES = setOf(502, 503, 504)
    }
}
