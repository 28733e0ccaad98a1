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
    val container: String? = null
)
