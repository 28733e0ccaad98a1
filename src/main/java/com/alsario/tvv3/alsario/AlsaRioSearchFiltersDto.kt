/*
 * Search filter lists for genres, years and languages; each one defaults to an empty list when it
 * is absent from the JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSearchFiltersDto(
    @Json(name = "genres")
    val genres: List<AlsaRioSearchGenreFilterDto> = emptyList(),
    @Json(name = "years")
    val years: List<Int> = emptyList(),
    @Json(name = "languages")
    val languages: List<AlsaRioSearchLanguageFilterDto> = emptyList(),
)
