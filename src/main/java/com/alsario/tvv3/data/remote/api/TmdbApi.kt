/*
 * Retrofit interface for The Movie Database v3 API (details, credits, images, age ratings,
 * external ids, recommendations, people and collections). Every call takes the TMDB id, the API
 * key (empty when the client authenticates with a bearer header instead) and, where TMDB supports
 * it, the response language.
 */
package com.alsario.tvv3.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmdbApi {
    @GET("movie/{id}")
    suspend fun getMovieDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbDetailsResponse>

    @GET("tv/{id}")
    suspend fun getTvDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbDetailsResponse>

    @GET("movie/{id}/credits")
    suspend fun getMovieCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbCreditsResponse>

    @GET("tv/{id}/credits")
    suspend fun getTvCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbCreditsResponse>

    /** [language] filters the images by language (TMDB's include_image_language). */
    @GET("movie/{id}/images")
    suspend fun getMovieImages(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("include_image_language") language: String?,
    ): Response<TmdbImagesResponse>

    @GET("tv/{id}/images")
    suspend fun getTvImages(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("include_image_language") language: String?,
    ): Response<TmdbImagesResponse>

    @GET("tv/{id}/content_ratings")
    suspend fun getTvContentRatings(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbTvContentRatingsResponse>

    @GET("movie/{id}/release_dates")
    suspend fun getMovieReleaseDates(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbMovieReleaseDatesResponse>

    @GET("movie/{id}/external_ids")
    suspend fun getMovieExternalIds(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbExternalIdsResponse>

    @GET("tv/{id}/external_ids")
    suspend fun getTvExternalIds(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbExternalIdsResponse>

    @GET("movie/{id}/recommendations")
    suspend fun getMovieRecommendations(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbRecommendationsResponse>

    @GET("tv/{id}/recommendations")
    suspend fun getTvRecommendations(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbRecommendationsResponse>

    @GET("person/{id}")
    suspend fun getPersonDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbPersonResponse>

    @GET("person/{id}/combined_credits")
    suspend fun getPersonCombinedCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbPersonCredits>

    @GET("collection/{id}")
    suspend fun getCollectionDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String?,
    ): Response<TmdbCollectionResponse>
}
