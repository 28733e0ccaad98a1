/*
 * Holds one season parsed from JSON; only season_number is required, and the key total_episodes
 * fills episodeCount.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class AlsaRioSeasonDto(
  @Json(name = "id") val id: Long? = null,
  @Json(name = "season_number") val seasonNumber: Int,
  @Json(name = "total_episodes") val episodeCount: Int? = null,
  @Json(name = "episodes") val episodes: List<AlsaRioEpisodeDto> = emptyList(),
)
