/*
 * One production company or network of a title: its name, logo URL and TMDB id (null when the
 * entry has no TMDB page, in which case the detail screen does not open it).
 */
package com.alsario.tvv3.domain.model

data class MetaCompany(
    val name: String,
    val logo: String? = null,
    val tmdbId: Int? = null
)
