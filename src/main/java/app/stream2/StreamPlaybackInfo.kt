/*
 * Bundles what is needed to start playing one chosen stream: its address and request headers, the
 * title, episode and artwork it belongs to, the addon it came from, DRM licence and key data, and
 * subtitle sources.
 */
package app.stream2

/**
 * Only title, streamName, isExternal and externalSubtitles are required, so every other field can
 * be absent and readers must handle null (for example a stream with no url).
 */
data class StreamPlaybackInfo(
    val url: String?,
    val title: String,
    val streamName: String,
    val year: String?,
    val isExternal: Boolean,
    val ytId: String?,
    val headers: Map<String, String>?,
    val contentId: String?,
    val contentType: String?,
    val contentName: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String?,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val bingeGroup: String?,
    val filename: String?,
    val videoHash: String?,
    val videoSize: Long?,
    val addonName: String?,
    val addonLogo: String?,
    val streamDescription: String?,
    val sources: List<String>?,
    val contentLanguage: String?,
    val drmType: String?,
    val licenseServerUrl: String?,
    val drmHeaders: Map<String, String>?,
    val drmKeysJson: String?,
    val drmKeysHex: String?,
    val externalSubtitles: List<String>
)
