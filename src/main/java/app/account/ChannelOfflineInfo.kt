/*
 * Holds details text and an optional until value for an offline channel.
 */
package app.account

data class ChannelOfflineInfo(
    val details: String,
    val until: String?,
)
