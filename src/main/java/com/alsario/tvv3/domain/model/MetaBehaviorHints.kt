/*
 * Hints for a title's detail page; defaultVideoId is the video played when the title itself is
 * chosen.
 */
package com.alsario.tvv3.domain.model

data class MetaBehaviorHints(
    val defaultVideoId: String? = null
)
