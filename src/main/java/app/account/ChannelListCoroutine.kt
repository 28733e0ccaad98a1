/*
 * Adds a channel to the user's channel list or removes it, through the owner's api: mode 0 adds it
 * with a request body, and any other mode removes it by id.
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioAddUserChannelListChannelRequestDto

class ChannelListCoroutine(
    private val owner: ChannelRepository,
    private val userId: Long,
    private val channelId: Long,
    private val mode: Int,
) {
    suspend operator fun invoke() = when (mode) {
        0 -> {
            val request = AlsaRioAddUserChannelListChannelRequestDto(mediaContentId = channelId)
            owner.api.addChannelToList(listId = userId, request = request)
        }

        else -> owner.api.removeChannelFromList(
            listId = userId,
            mediaContentId = channelId,
        )
    }
}
