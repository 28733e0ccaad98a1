/*
 * Holds the home response as four lists: sections, hero banner items, news items and featured
 * channels. Any absent key yields an empty list rather than null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioHomeResponseDto(
    @Json(name = "sections") val sections: List<AlsaRioHomeSectionDto> = emptyList(),
    @Json(name = "hero") val hero: List<AlsaRioHeroBannerItemDto> = emptyList(),
    @Json(name = "news") val news: List<AlsaRioClientNewsItemDto> = emptyList(),
    @Json(name = "featured_channels") val featuredChannels: List<AlsaRioFeaturedChannelDto> = emptyList(),
)
