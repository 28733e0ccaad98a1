/*
 * Sends JSON POST requests, either directly or by forwarding. Mode 0 forwards to whatever
 * `HttpTransport.current` holds, which by default is a mode-1 poster that calls `post`. Failures
 * never throw; they come back as status -1 with no body.
 */
package app.net

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpPoster(val mode: Int) : LinkResolver {
    // Mode 0 forwards to the currently installed client.
    override fun resolveIndex(s: String, s1: String, s2: String?): Int = when (mode) {
        0 -> HttpTransport.current.resolveIndex(s, s1, s2)
        else -> post(s, s1, s2, false).status
    }

    /**
     * Unlike `resolveIndex`, this path keeps the response body.
     */
    override fun lookupAnnotation(s: String, s1: String, s2: String?): HttpResult = when (mode) {
        0 -> HttpTransport.current.lookupAnnotation(s, s1, s2)
        else -> post(s, s1, s2, true)
    }

    /**
     * A malformed URL raises `MalformedURLException`, an `IOException`, so it also yields -1. A
     * null or blank token sends no Authorization header.
     */
    fun post(url: String, body: String, token: String?, captureBody: Boolean): HttpResult {
        val conn = try {
            (URL(url).openConnection() as? HttpURLConnection) ?: return HttpResult(-1, null)
        } catch (e: IOException) {
            return HttpResult(-1, null)
        }

        return try {
            conn.run {
                requestMethod = "POST"
                connectTimeout = 10000
                readTimeout = 15000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Accept", "application/json")
                if (!token.isNullOrBlank()) setRequestProperty("Authorization", "Bearer $token")
                outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = conn.responseCode
            // Statuses of 400 and up read the error stream.
            val stream  = runCatching { if (status >= 400) conn.errorStream else conn.inputStream }.getOrNull()
            // Without `captureBody`, the stream is closed and the body stays null. With it, at
            // most 8 KiB is read.
            val responseBody = if (captureBody) runCatching { HttpTransport.readBodyLimited(stream) }.getOrNull() else stream?.runCatching { close() }?.let { null }
            HttpResult(status, responseBody)
        } catch (e: IOException) {
            HttpResult(-1, null)
        } catch (e: IllegalArgumentException) {
            HttpResult(-1, null)
        } finally {
            // Runs on every path after the connection opens, including failures.
            conn.disconnect()
        }
    }
}
