/*
 * A trailer link for a title, with its YouTube id when the URL is a YouTube link.
 */
package com.alsario.tvv3.domain.model

data class MetaTrailer(
    val url: String,
    val title: String? = null,
    val type: String? = null,
    val ytId: String? = null
)
