/*
 * Holds a user's named channel list with its id and channel count.
 */
package app.player2

data class UserChannelListUi(
    val id: Long,
    val name: String,
    val channelCount: Int,
)
