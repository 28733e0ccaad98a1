/*
 * A playable source for a title: its URL (or YouTube id / torrent hash), labels, playback hints,
 * alternate URLs, DRM settings, quality label, subtitle tracks and height limit.
 */
package com.alsario.tvv3.domain.model

data class Stream(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val ytId: String? = null,
    val infoHash: String? = null,
    val behaviorHints: StreamBehaviorHints? = null,
    val sourceName: String? = null,
    val fileIdx: Int? = null,
    val sources: List<String>? = null,
    val drmType: String? = null,
    val licenseServerUrl: String? = null,
    val drmHeaders: Map<String, String>? = null,
    val drmKeyId: String? = null,
    val drmKey: String? = null,
    val quality: String? = null,
    val subtitles: List<Subtitle> = emptyList(),
    val maxHeight: Int? = null,
    val isWebReady: Boolean = false,
    val container: String? = null,
    /** The logo of the addon that answered with this stream. */
    val addonLogo: String? = null
) {
    /**
     * The key of this stream as the [index]-th entry of a list: the position with the stream's own
     * address (URL, YouTube id or torrent hash, else its name), so equal streams at two positions
     * stay distinct.
     */
    fun stableKey(index: Int): String = index.toString() + "_" + (url ?: ytId ?: infoHash ?: name ?: title).orEmpty()
}
