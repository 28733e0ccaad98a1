/*
 * Wraps each ApiService channel call in a Result. Every method except removeItem goes through
 * execute, which unwraps a successful reply's body and turns unsuccessful replies and thrown
 * exceptions into failed Results. The two order methods call different reorder endpoints, one
 * for a list's channels (with its id) and one for the lists themselves.
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioAddUserChannelListChannelRequestDto
import com.alsario.tvv3.alsario.AlsaRioReorderUserChannelListChannelsRequestDto
import com.alsario.tvv3.alsario.AlsaRioReorderUserChannelListsRequestDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDetailDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListNameRequestDto
import ki.t0_2

class ChannelRepository(val api: ApiService) {

    // Fails with the error body (or the HTTP code) on an unsuccessful response, and on a missing body.
    @JvmName("execute")
    suspend fun <T : Any> execute(call: suspend () -> t0_2<T>): Result<T> = runCatching {
        val response = call()
        if (response.isSuccessful) {
            // A successful reply with a null b still fails, so a success Result always holds a
            // non-null value.
            response.body() ?: throw IllegalStateException("Empty response")
        } else {
            // A blank error body is turned into null by ifBlank, so the message falls back to the
            // code. For example, an empty body on a 404 gives the message "HTTP 404".
            throw IllegalStateException(response.errorBody()?.string()?.ifBlank { null } ?: "HTTP ${response.code()}")
        }
    }

    @JvmName("fetchByQuery")
    suspend fun fetchByQuery(query: String): Result<AlsaRioUserChannelListDto> = execute { api.createUserChannelList(AlsaRioUserChannelListNameRequestDto(query)) }

    @JvmName("fetchAll")
    suspend fun fetchAll(): Result<List<AlsaRioUserChannelListDto>> = execute { api.getUserChannelLists() }

    @JvmName("submitList")
    suspend fun submitList(items: ArrayList<Long>): Result<List<AlsaRioUserChannelListDto>> = execute { api.reorderUserChannelLists(AlsaRioReorderUserChannelListsRequestDto(items)) }

    @JvmName("fetchPage")
    suspend fun fetchPage(page: Long, limit: Long): Result<AlsaRioUserChannelListDetailDto> = execute { api.addChannelToList(page, AlsaRioAddUserChannelListChannelRequestDto(limit)) }

    @JvmName("fetchSeries")
    suspend fun fetchSeries(mediaContentId: Long): Result<AlsaRioUserChannelListDetailDto> = execute { api.getUserChannelList(mediaContentId) }

    @JvmName("fetchRange")
    suspend fun fetchRange(page: Long, limit: Long): Result<AlsaRioUserChannelListDetailDto> = execute { api.removeChannelFromList(page, limit) }

    @JvmName("fetchByKey")
    suspend fun fetchByKey(channelId: Long, key: String): Result<AlsaRioUserChannelListDto> = execute { api.renameUserChannelList(channelId, AlsaRioUserChannelListNameRequestDto(key)) }

    /**
     * This skips execute because no body is read. Only the status decides the outcome, so a
     * failure carries just the HTTP code and never the error body.
     */
    @JvmName("removeItem")
    suspend fun removeItem(id: Long): Result<Unit> = runCatching {
        val response = api.deleteUserChannelList(id)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
    }

    @JvmName("saveOrder")
    suspend fun saveOrder(id: Long, items: ArrayList<Long>): Result<AlsaRioUserChannelListDetailDto> = execute { api.reorderChannelsInList(id, AlsaRioReorderUserChannelListChannelsRequestDto(items)) }
}
