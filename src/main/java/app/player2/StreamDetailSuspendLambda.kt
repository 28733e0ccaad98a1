/*
 * Runs one repository request for the two ids, passes a successful detail to the owner's
 * applyListDetail, and returns the request's Result as it is.
 */
package app.player2

import com.alsario.tvv3.alsario.AlsaRioUserChannelListDetailDto

/**
 * Loads a user channel list detail through the repository of [owner] and applies it on success.
 * kind 0 uses [ChannelRepository.fetchPage], any other kind [ChannelRepository.fetchRange].
 */
class StreamDetailSuspendLambda(
    val owner: ChannelListViewModel,
    val firstId: Long,
    val secondId: Long,
    val kind: Int,
) : suspend () -> Result<AlsaRioUserChannelListDetailDto> {
    override suspend fun invoke(): Result<AlsaRioUserChannelListDetailDto> {
        // Only the repository method differs between kinds. A failure skips applyListDetail and is
        // returned unchanged.
        return if (kind == 0) {
            val repo = owner.repository
            repo.fetchPage(firstId, secondId).onSuccess { owner.applyListDetail(it) }
        } else {
            val repo = owner.repository
            repo.fetchRange(firstId, secondId).onSuccess { owner.applyListDetail(it) }
        }
    }
}
