/*
 * Wraps each ApiService channel call in a Result. Every method except removeItem goes through
 * execute, which unwraps a successful reply's body and turns unsuccessful replies and thrown
 * exceptions into failed Results. The two submit methods call different updateUserChannelList
 * overloads, one with an id and one without.
 */
package app.account

import ki.t0_2

class ChannelRepository(private val api: ApiService) {

    // Fails with the error body (or the HTTP code) on an unsuccessful response, and on a missing body.
    private suspend fun <T : Any> execute(call: suspend () -> t0_2<T>): Result<T> = runCatching {
        val response = call()
        if (response.a.isSuccessful) {
            // A successful reply with a null b still fails, so a success Result always holds a
            // non-null value.
            response.b ?: throw IllegalStateException("Empty response")
        } else {
            // A blank error body is turned into null by ifBlank, so the message falls back to the
            // code. For example, an empty body on a 404 gives the message "HTTP 404".
            throw IllegalStateException(response.c?.string()?.ifBlank { null } ?: "HTTP ${response.a.code}")
        }
    }

    suspend fun fetchByQuery(query: String): Result<ChannelListResponseDto> = execute { api.getChannels(query) }

    suspend fun fetchAll(): Result<UserChannelListResponseDto> = execute { api.getUserChannelList() }

    suspend fun submitList(items: ArrayList<Long>): Result<UserChannelListResponseDto> = execute { api.updateUserChannelList(items) }

    suspend fun fetchPage(page: Long, limit: Long): Result<ChannelListResponseDto> = execute { api.getChannelPage(page, limit) }

    suspend fun fetchSeries(mediaContentId: Long): Result<SeriesListResponseDto> = execute { api.getSeriesList(mediaContentId) }

    suspend fun fetchRange(page: Long, limit: Long): Result<ChannelListResponseDto> = execute { api.getChannelsRange(page, limit) }

    suspend fun fetchByKey(channelId: Long, key: String): Result<UserChannelListDetailResponseDto> = execute { api.getUserChannelListDetail(channelId, key) }

    /**
     * This skips execute because no body is read. Only the status decides the outcome, so a
     * failure carries just the HTTP code and never the error body.
     */
    suspend fun removeItem(id: Long): Result<Unit> = runCatching {
        val response = api.deleteUserChannelList(id)
        if (!response.a.isSuccessful) throw IllegalStateException("HTTP ${response.a.code}")
    }

    suspend fun saveOrder(id: Long, items: ArrayList<Long>): Result<UserChannelListUpdateResponseDto> = execute { api.updateUserChannelList(id, items) }
}
