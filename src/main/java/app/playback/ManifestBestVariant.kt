/*
 * A chosen manifest variant: its URL, frame size and bandwidth.
 */
package app.playback

data class ManifestBestVariant(
    val url: String,
    val width: Int,
    val height: Int,
    val bandwidth: Long
)
