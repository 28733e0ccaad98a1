/*
 * Sends a JSON body by HTTP POST through the shared OkHttpClient and returns the outcome as an
 * HttpResult. Both LinkResolver overrides go through post: resolveIndex keeps only the status
 * code, while lookupAnnotation also peeks at the body. I/O errors and IllegalArgumentException
 * become status -1 with a null body, so callers never see those exceptions.
 */
package net.ellazo

import app.net.HttpResult
import app.net.LinkResolver
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class JsonApiClient(@JvmField val http: OkHttpClient) : LinkResolver {

    companion object {
        @JvmField
        val jsonType: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    override fun resolveIndex(apiUrl: String, json: String, authKey: String?): Int =
        post(apiUrl, json, authKey, peekBody = false).status

    override fun lookupAnnotation(apiUrl: String, json: String, authKey: String?): HttpResult =
        post(apiUrl, json, authKey, peekBody = true)

    fun post(
        apiUrl: String,
        json: String,
        authKey: String?,
        peekBody: Boolean,
    ): HttpResult {
        val request = Request.Builder()
            .url(apiUrl)
            .post(json.toRequestBody(jsonType))
            .apply { authKey?.let { if (!it.isBlank()) header("Authorization", "Bearer $it") } }
            .build()

        return try {
            http.newCall(request).execute().use { response ->
                val body = if (peekBody) runCatching { response.peekBody(8192L).string() }.getOrNull() else null
                // An empty peeked body is reported as null, the same as when no body was read.
                HttpResult(response.code, body?.takeIf(String::isNotEmpty))
            }
        } catch (e: IOException) {
            HttpResult(-1, null)
        } catch (e: IllegalArgumentException) {
            HttpResult(-1, null)
        }
    }
}
