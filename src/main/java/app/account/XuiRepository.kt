/*
 * Wraps each ApiService call in execute, which turns an unsuccessful status, a null body or any
 * thrown error but cancellation into a failed Result, so a success always carries a non-null
 * body. The calls are the kids overview and group pages, the search filters, a section's rails
 * and the unified search.
 */
package app.account

import ki.t0_2
import kotlin.coroutines.cancellation.CancellationException

class XuiRepository(val api: ApiService) {

    suspend fun <T : Any> execute(block: suspend () -> t0_2<T>): Result<T> {
        return try {
            val response = block()
            // The status is checked first, so an error reply that has a body still fails with HTTP
            // and its code.
            if (!response.a.isSuccessful) {
                throw IllegalStateException("HTTP ${response.a.code}")
            }
            val body = response.b ?: throw IllegalStateException("Empty response")
            Result.success(body)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            Result.failure(err)
        }
    }

    suspend fun fetchPage(url: String?, offset: Int, limit: Int) = execute { api.getKidsGroupPage(url.orEmpty(), offset, limit) }

    suspend fun fetchLive() = execute { api.getKidsOverview() }

    suspend fun fetchVod() = execute { api.getSearchFilters() }

    suspend fun fetchInfo(url: String?) = execute { api.getSectionRails(url.orEmpty()) }

    suspend fun fetchStreamUrl(limit: Int?, offset: Int?, id: String?, action: String?, format: String?) =
        execute { api.searchAll(id.orEmpty(), format.orEmpty(), limit, action.orEmpty(), offset) }
}
