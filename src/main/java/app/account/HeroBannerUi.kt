/*
 * UI model for one hero banner, with optional text, image and destination fields and a
 * premium-lock flag.
 */
package app.account

data class HeroBannerUi(
    val id: String,
    val kind: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttonText: String?,
    val destination: String?,
    val destinationType: DestinationType,
    val destinationId: Long?,
    val destinationUrl: String?,
    val premiumLocked: Boolean,
)
