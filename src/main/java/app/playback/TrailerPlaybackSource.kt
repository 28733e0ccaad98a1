/*
 * Video URL to play, with a separate audio URL or null.
 */
package app.playback

data class TrailerPlaybackSource(
    val videoUrl: String,
    val audioUrl: String?
)
