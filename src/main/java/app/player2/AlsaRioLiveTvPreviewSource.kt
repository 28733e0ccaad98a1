/*
 * Holds what a live TV preview needs to play, including headers, subtitles and DRM settings.
 */
package app.player2

data class AlsaRioLiveTvPreviewSource(
    val contentId: String,
    val title: String? = null,
    val streamUrl: String,
    val headers: Map<String, String> = emptyMap(),
    val subtitleUrl: String? = null,
    val drmConfiguration: PlayerDrmConfiguration? = null,
)
