/*
 * One playable video of a title (an episode, or the movie itself) with its season and episode
 * numbers, artwork, synopsis, runtime in minutes and the streams already known for it.
 */
package com.alsario.tvv3.domain.model

data class Video(
    val id: String,
    val title: String? = null,
    val released: String? = null,
    val thumbnail: String? = null,
    val streams: List<Stream> = emptyList(),
    val season: Int? = null,
    val episode: Int? = null,
    val overview: String? = null,
    val runtime: Int? = null,
    val available: Boolean = true
)
