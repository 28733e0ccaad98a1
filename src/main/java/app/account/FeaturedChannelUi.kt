/*
 * Holds what one featured channel entry shows; image and number may be absent.
 */
package app.account

data class FeaturedChannelUi(
    val id: Long,
    val mediaContentId: Long,
    val title: String,
    val imageUrl: String?,
    val channelNumber: Long?,
    val premiumLocked: Boolean,
)
