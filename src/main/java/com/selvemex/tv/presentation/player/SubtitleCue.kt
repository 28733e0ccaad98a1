/*
 * Plain value holding one subtitle's text and its start and end times in milliseconds.
 */
package com.selvemex.tv.presentation.player

data class SubtitleCue(
    val startMs: Long,
    val endMs: Long,
    val text: String,
)
