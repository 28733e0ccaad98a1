/*
 * One resolved live stream as StreamViewModel publishes it: the content id it was asked for, the
 * URL to play, and the title, request headers, subtitle URL and DRM settings the backend sent with
 * it (a session built from local account credentials carries only the id and the URL).
 */
package app.player2

data class StreamSession(
    val contentId: String,
    val streamUrl: String,
    val title: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val subtitleUrl: String? = null,
    val drmConfiguration: PlayerDrmConfiguration? = null,
)
