/*
 * Response bodies of the TMDB v3 endpoints in TmdbApi, with TMDB's snake_case keys. Movies and
 * shows share TmdbDetailsResponse: movies fill title/release_date/runtime, shows fill
 * name/first_air_date/episode_run_time. Unknown keys are ignored; every field is optional.
 */
package com.alsario.tvv3.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TmdbGenre(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCollectionRef(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCompany(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo_path") val logoPath: String? = null,
    @Json(name = "origin_country") val originCountry: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCountry(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "name") val name: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbDetailsResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "original_language") val originalLanguage: String? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "tagline") val tagline: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
    @Json(name = "runtime") val runtime: Int? = null,
    @Json(name = "episode_run_time") val episodeRunTime: List<Int>? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "vote_count") val voteCount: Int? = null,
    @Json(name = "genres") val genres: List<TmdbGenre>? = null,
    @Json(name = "spoken_languages") val spokenLanguages: List<TmdbSpokenLanguage>? = null,
    @Json(name = "production_countries") val productionCountries: List<TmdbCountry>? = null,
    @Json(name = "production_companies") val productionCompanies: List<TmdbCompany>? = null,
    @Json(name = "networks") val networks: List<TmdbCompany>? = null,
    @Json(name = "belongs_to_collection") val belongsToCollection: TmdbCollectionRef? = null,
    @Json(name = "number_of_seasons") val numberOfSeasons: Int? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "imdb_id") val imdbId: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbSpokenLanguage(
    @Json(name = "iso_639_1") val iso6391: String? = null,
    @Json(name = "english_name") val englishName: String? = null,
    @Json(name = "name") val name: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCastMember(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "character") val character: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
    @Json(name = "order") val order: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCrewMember(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "job") val job: String? = null,
    @Json(name = "department") val department: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCreditsResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "cast") val cast: List<TmdbCastMember>? = null,
    @Json(name = "crew") val crew: List<TmdbCrewMember>? = null,
)

/** One image of a title; iso6391 is its language (null for textless art). */
@JsonClass(generateAdapter = false)
data class TmdbImage(
    @Json(name = "file_path") val filePath: String? = null,
    @Json(name = "iso_639_1") val iso6391: String? = null,
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "aspect_ratio") val aspectRatio: Double? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbImagesResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "backdrops") val backdrops: List<TmdbImage>? = null,
    @Json(name = "posters") val posters: List<TmdbImage>? = null,
    @Json(name = "logos") val logos: List<TmdbImage>? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbTvContentRatingItem(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "rating") val rating: String? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbTvContentRatingsResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "results") val results: List<TmdbTvContentRatingItem>? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbMovieReleaseDateItem(
    @Json(name = "certification") val certification: String? = null,
    @Json(name = "iso_639_1") val iso6391: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "type") val type: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbMovieReleaseDateCountry(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "release_dates") val releaseDates: List<TmdbMovieReleaseDateItem>? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbMovieReleaseDatesResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "results") val results: List<TmdbMovieReleaseDateCountry>? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbExternalIdsResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "imdb_id") val imdbId: String? = null,
    @Json(name = "tvdb_id") val tvdbId: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbRecommendationResult(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    @Json(name = "original_language") val originalLanguage: String? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "vote_count") val voteCount: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbRecommendationsResponse(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "results") val results: List<TmdbRecommendationResult>? = null,
    @Json(name = "total_pages") val totalPages: Int = 0,
)

@JsonClass(generateAdapter = false)
data class TmdbPersonCreditCast(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    @Json(name = "character") val character: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "vote_count") val voteCount: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbPersonCreditCrew(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    @Json(name = "job") val job: String? = null,
    @Json(name = "department") val department: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "vote_count") val voteCount: Int? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbPersonCredits(
    @Json(name = "cast") val cast: List<TmdbPersonCreditCast>? = null,
    @Json(name = "crew") val crew: List<TmdbPersonCreditCrew>? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbPersonResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "biography") val biography: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "deathday") val deathday: String? = null,
    @Json(name = "place_of_birth") val placeOfBirth: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
    @Json(name = "known_for_department") val knownForDepartment: String? = null,
    @Json(name = "combined_credits") val combinedCredits: TmdbPersonCredits? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCollectionPart(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
)

@JsonClass(generateAdapter = false)
data class TmdbCollectionResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "parts") val parts: List<TmdbCollectionPart>? = null,
)

/** One trailer/teaser/clip of a title; [key] is the id on [site] (for example a YouTube id). */
@JsonClass(generateAdapter = false)
data class TmdbVideoResult(
    @Json(name = "id") val id: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "site") val site: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "official") val official: Boolean? = null,
    @Json(name = "iso_639_1") val iso6391: String? = null,
    @Json(name = "published_at") val publishedAt: String? = null,
)
