/*
 * Full detail of a title: identity and type (with the type string the server used), artwork,
 * texts, ratings, people, videos, trailers, purchase state, and its networks and production
 * companies.
 */
package com.alsario.tvv3.domain.model

data class Meta(
    val id: String,
    val type: ContentType,
    val apiType: String = type.toApiString(),
    val name: String,
    val poster: String? = null,
    val posterShape: PosterShape = PosterShape.POSTER,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val runtime: String? = null,
    val director: List<String> = emptyList(),
    val cast: List<String> = emptyList(),
    val castMembers: List<MetaCastMember> = emptyList(),
    val videos: List<Video> = emptyList(),
    val links: List<String> = emptyList(),
    val trailers: List<String> = emptyList(),
    val behaviorHints: MetaBehaviorHints? = null,
    val trailerStreams: List<MetaTrailer> = emptyList(),
    val premiumLocked: Boolean = false,
    val offers: List<ContentOffer> = emptyList(),
    val ppvOnly: Boolean = false,
    val purchased: Boolean = false,
    val rentalExpiresAt: String? = null,
    val networks: List<MetaCompany> = emptyList(),
    val productionCompanies: List<MetaCompany> = emptyList()
)
