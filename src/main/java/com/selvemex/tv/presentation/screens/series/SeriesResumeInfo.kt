/*
 * Describes a resume point: the episode, its progress, and season and episode numbers when known.
 */
package com.selvemex.tv.presentation.screens.series

data class SeriesResumeInfo(
    val episodeId: String,
    val progress: Float,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeTitle: String
)
