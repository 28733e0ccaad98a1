/*
 * The profile sync service of the v3 backend, as ProfileSyncRepository and its PIN and lock
 * functions call it: per-profile library, favorites and watchlist, profile create / update /
 * delete answered with the whole profile list (under sync/), and the profile and adult PIN and
 * lock routes it shares with ApiService (under user/profiles). Written from those callers: no
 * interface of this name or with these calls is in the tree. Its delete answers a list, where
 * ApiService.deleteProfile answers a status, so it is a separate interface, not ApiService.
 */
package api

import com.alsario.tvv3.alsario.AlsaRioApiResponseDto
import com.alsario.tvv3.alsario.AlsaRioClearAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioClearProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioFavoriteContentDto
import com.alsario.tvv3.alsario.AlsaRioProfileLockStateDto
import com.alsario.tvv3.alsario.AlsaRioSetAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioSetProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioSyncedProfileDto
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinResponseDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinResponseDto
import com.alsario.tvv3.domain.model.UserProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SyncApiService {
    @GET("sync/profiles")
    suspend fun getProfiles(): Response<List<AlsaRioSyncedProfileDto>>

    @PUT("sync/profiles")
    suspend fun updateProfiles(@Body profiles: List<UserProfile>): Response<List<AlsaRioSyncedProfileDto>>

    @POST("sync/profiles/{profileId}")
    suspend fun createProfile(
        @Path("profileId") profileId: Int,
        @Query("name") name: String,
        @Query("avatar_color_hex") avatarColorHex: String,
    ): Response<List<AlsaRioSyncedProfileDto>>

    @PUT("sync/profiles/{profileId}")
    suspend fun updateProfile(
        @Path("profileId") profileId: Int,
        @Query("name") name: String,
        @Query("avatar_color_hex") avatarColorHex: String?,
    ): Response<List<AlsaRioSyncedProfileDto>>

    @DELETE("sync/profiles/{profileId}")
    suspend fun deleteProfile(@Path("profileId") profileId: Int): Response<List<AlsaRioSyncedProfileDto>>

    @GET("sync/profiles/{profileId}/library")
    suspend fun getLibrary(@Path("profileId") profileId: Int): Response<List<AlsaRioFavoriteContentDto>>

    @GET("sync/profiles/{profileId}/watchlist")
    suspend fun getWatchlist(@Path("profileId") profileId: Int): Response<List<AlsaRioFavoriteContentDto>>

    @POST("sync/profiles/{profileId}/library/{tmdbId}")
    suspend fun addFavorite(
        @Path("profileId") profileId: Int,
        @Path("tmdbId") tmdbId: Int,
        @Query("type") itemType: String,
    ): Response<List<AlsaRioFavoriteContentDto>>

    @DELETE("sync/profiles/{profileId}/library/{tmdbId}")
    suspend fun removeFavorite(
        @Path("profileId") profileId: Int,
        @Path("tmdbId") tmdbId: Int,
        @Query("type") itemType: String,
    ): Response<List<AlsaRioFavoriteContentDto>>

    @POST("sync/profiles/{profileId}/watchlist/{tmdbId}")
    suspend fun addToWatchlist(
        @Path("profileId") profileId: Int,
        @Path("tmdbId") tmdbId: Int,
        @Query("type") itemType: String,
    ): Response<List<AlsaRioFavoriteContentDto>>

    @DELETE("sync/profiles/{profileId}/watchlist/{tmdbId}")
    suspend fun removeFromWatchlist(
        @Path("profileId") profileId: Int,
        @Path("tmdbId") tmdbId: Int,
        @Query("type") itemType: String,
    ): Response<List<AlsaRioFavoriteContentDto>>

    @GET("user/profiles/locks")
    suspend fun getProfileLocks(): Response<List<AlsaRioProfileLockStateDto>>

    @PUT("user/profiles/{profileId}/pin")
    suspend fun setProfilePin(
        @Path("profileId") profileId: Int,
        @Body body: AlsaRioSetProfilePinRequestDto,
    ): Response<AlsaRioApiResponseDto>

    @POST("user/profiles/{profileId}/adult-pin")
    suspend fun setAdultPin(
        @Path("profileId") profileId: Int,
        @Body body: AlsaRioSetAdultPinRequestDto,
    ): Response<AlsaRioApiResponseDto>

    @POST("user/profiles/{profileId}/pin/verify")
    suspend fun verifyProfilePin(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioVerifyProfilePinRequestDto,
    ): Response<AlsaRioVerifyProfilePinResponseDto>

    @POST("user/profiles/{profileIndex}/adult-pin/verify")
    suspend fun verifyAdultPin(
        @Path("profileIndex") profileIndex: Int,
        @Body request: AlsaRioVerifyAdultPinRequestDto,
    ): Response<AlsaRioVerifyAdultPinResponseDto>

    @HTTP(method = "DELETE", path = "user/profiles/{profileId}/pin", hasBody = true)
    suspend fun clearProfilePin(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioClearProfilePinRequestDto,
    ): Response<AlsaRioApiResponseDto>

    @HTTP(method = "DELETE", path = "user/profiles/{profileIndex}/adult-pin", hasBody = true)
    suspend fun clearAdultPin(
        @Path("profileIndex") profileIndex: Int,
        @Body request: AlsaRioClearAdultPinRequestDto,
    ): Response<AlsaRioApiResponseDto>
}
