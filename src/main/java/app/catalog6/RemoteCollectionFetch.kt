/*
 * Downloads the given URL with OkHttp and puts the response body into the editor state's
 * importText, then passes the same text to validateJson. A non-success HTTP code or any exception
 * sets importError instead. Every path sets isLoading to false.
 */
package app.catalog6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches collections JSON from a URL into the import text, then validates it. */
internal class RemoteCollectionFetch(private val url: String, private val repository: CollectionsEditorViewModel) {

    suspend fun fetch() {
        val flow = repository._state
        try {
            // execute() blocks, so the call runs on Dispatchers.IO. A new OkHttpClient is built on
            // each fetch.
            val response = withContext(Dispatchers.IO) {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            }
            if (!response.isSuccessful) {
                flow.update { it.copy(isLoading = false, importError = "Failed to fetch: HTTP ${response.code}") }
                response.close()
                return
            }
            // A missing body becomes an empty string, which is still stored and validated.
            val body = response.body?.string().orEmpty()
            flow.update { it.copy(isLoading = false, importText = body) }
            repository.validateJson(body)
        } catch (e: Exception) {
            flow.update { it.copy(isLoading = false, importError = "Failed to fetch URL: ${e.message}") }
        }
    }
}
