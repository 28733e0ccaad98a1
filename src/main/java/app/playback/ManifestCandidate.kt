/*
 * One client's manifest result, with its priority, chosen variant URL, height and bandwidth.
 */
package app.playback

data class ManifestCandidate(
    val client: String,
    val priority: Int,
    val manifestUrl: String,
    val selectedVariantUrl: String,
    val height: Int,
    val bandwidth: Long
)
