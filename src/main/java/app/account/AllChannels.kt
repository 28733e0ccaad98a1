/*
 * Reads every live channel through the paged tv/channels endpoint, page by page until a short page.
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioContentItemDto

private const val CHANNEL_PAGE_SIZE = 500

/** All channels in the backend's order; an unsuccessful page throws with its HTTP status. */
suspend fun ApiService.fetchAllChannels(): List<AlsaRioContentItemDto> {
    val all = mutableListOf<AlsaRioContentItemDto>()
    var page = 1
    while (true) {
        val response = getTvChannels(page = page, limit = CHANNEL_PAGE_SIZE)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        val items = response.body().orEmpty()
        all += items
        if (items.size < CHANNEL_PAGE_SIZE) return all
        page++
    }
}
