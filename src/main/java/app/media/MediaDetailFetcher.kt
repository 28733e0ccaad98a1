/*
 * Fetches details, credits, images and an age rating for one title from the TMDB API, using the TV
 * endpoints when mediaType equals "tv" and the movie endpoints for any other value. Each method
 * makes its own request and returns the response body, so callers may run them in any order or all
 * at once. For the rating, the country codes preferred for the language are tried first, and then
 * any country.
 */
package app.media

import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.data.remote.api.TmdbMovieReleaseDateCountry
import com.alsario.tvv3.data.remote.api.TmdbMovieReleaseDateItem
import com.alsario.tvv3.data.remote.api.TmdbMovieReleaseDatesResponse
import com.alsario.tvv3.data.remote.api.TmdbTvContentRatingItem
import com.alsario.tvv3.data.remote.api.TmdbTvContentRatingsResponse
import app.di.PackageSignature
import java.util.Locale

internal class MediaDetailFetcher(
    private val repository: TmdbImageUrls,
    private val tmdbId: Int,
    private val mediaType: String,
    private val language: String
) {
    suspend fun fetchDetails() = if (mediaType == "tv") {
        repository.tmdbApi.getTvDetails(tmdbId, "", language).body()
    } else {
        repository.tmdbApi.getMovieDetails(tmdbId, "", language).body()
    }

    suspend fun fetchCredits() = if (mediaType == "tv") {
        repository.tmdbApi.getTvCredits(tmdbId, "", language).body()
    } else {
        repository.tmdbApi.getMovieCredits(tmdbId, "", language).body()
    }

    suspend fun fetchImages() = if (mediaType == "tv") {
        repository.tmdbApi.getTvImages(tmdbId, "", language).body()
    } else {
        repository.tmdbApi.getMovieImages(tmdbId, "", language).body()
    }

    /**
     * Picks the first non-blank rating for the countries preferred by [language],
     * falling back to the first non-blank rating of any country.
     */
    suspend fun fetchRating(): String? {
        return if (mediaType == "tv") {
            val response = repository.tmdbApi.getTvContentRatings(tmdbId, "").body()
            val preferredCountries = PackageSignature.preferredCountries(language)
            // Codes are upper-cased to match the preferred list. If two entries share a country,
            // the later one wins, and entries without a code all share the null key.
            val entriesByCountry = (response?.results ?: emptyList()).associateBy {
                it.iso31661?.uppercase(Locale.US)
            }
            // For example, with a preferred list of US then GB and a blank US rating, the GB
            // rating is returned.
            preferredCountries.firstNotNullOfOrNull { countryCode ->
                entriesByCountry[countryCode]?.rating?.trim()?.takeIf { it.isNotBlank() }
            } ?: response?.results.orEmpty().mapNotNull { it.rating?.trim() }
                .firstOrNull { it.isNotBlank() }
        } else {
            val response = repository.tmdbApi.getMovieReleaseDates(tmdbId, "").body()
            val preferredCountries = PackageSignature.preferredCountries(language)
            val entriesByCountry = response?.results.orEmpty().associateBy {
                it.iso31661?.uppercase(Locale.US)
            }
            preferredCountries.firstNotNullOfOrNull { countryCode ->
                val release = entriesByCountry[countryCode]
                // A movie country holds several release entries, and the first non-blank
                // certification among them stands for that country.
                val releaseGroups = release?.releaseDates.orEmpty()
                releaseGroups.mapNotNull { it.certification?.trim() }
                    .firstOrNull { it.isNotBlank() }
            } ?: response?.results.orEmpty()
                .asSequence()
                .flatMap { it.releaseDates.orEmpty() }
                .mapNotNull { it.certification?.trim() }
                .firstOrNull { it.isNotBlank() }
        }
    }
}
