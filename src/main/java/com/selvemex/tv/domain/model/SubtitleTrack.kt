/*
 * Describes a subtitle file at a URL, with language, label, optional format and version, and
 * active and default flags.
 */
package com.selvemex.tv.domain.model

data class SubtitleTrack(
    val id: String,
    val language: String,
    val label: String,
    val url: String,
    val format: String? = null,
    val active: Boolean = true,
    val isDefault: Boolean = false,
    val version: Long? = null
)
