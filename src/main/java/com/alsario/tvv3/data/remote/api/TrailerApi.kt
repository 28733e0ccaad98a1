/*
 * Retrofit interface for the backend's trailer service, built by the DI graph on the backend base
 * address. getTrailer is the backend fallback of the trailer resolver: the playable URL of a
 * YouTube video.
 */
package com.alsario.tvv3.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TrailerApi {
    @GET("trailer")
    suspend fun getTrailer(
        @Query("video_id") videoId: String,
        @Query("type") type: String,
        @Query("language") language: String,
    ): Response<TrailerResponse>
}
