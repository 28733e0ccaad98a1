/*
 * One external subtitle track: id, file URL, language code, the source that supplied it and an
 * optional file name.
 */
package com.alsario.tvv3.domain.model

data class Subtitle(
    val id: String,
    val url: String,
    val lang: String,
    val addonName: String? = null,
    val externalFilename: String? = null
)
