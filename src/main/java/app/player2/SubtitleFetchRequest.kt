/*
 * Carries the content type, id and optional video id for a subtitle lookup.
 */
package app.player2

data class SubtitleFetchRequest(
    val type: String,
    val id: String,
    val videoId: String?,
)
