/*
 * API key with optional visitor data, stamped by default with its creation time in epoch
 * milliseconds.
 */
package app.playback

data class CachedConfig(
    val apiKey: String,
    val visitorData: String?,
    val fetchedAt: Long = System.currentTimeMillis()
)
