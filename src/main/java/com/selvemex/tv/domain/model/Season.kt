/*
 * Holds one numbered season of a series, with its episodes; totalEpisodes is stored as given, not
 * counted from that list.
 */
package com.selvemex.tv.domain.model

data class Season(
    val id: Long,
    val seriesId: Long,
    val seasonNumber: Int,
    val totalEpisodes: Int,
    val episodes: List<Episode>,
    val createdAt: String
)
