/*
 * Declares the backend REST API as a Retrofit interface whose methods are Kotlin suspend functions
 * as seen from Java: each takes a trailing Continuation and returns Object, and Retrofit completes
 * the call with a Response wrapper. Endpoints cover login and session, profile, history and
 * progress, favorites, devices and TV activation, version checks, catalog browsing, streams,
 * series navigation and a folder-ingest call. Paths carry no leading slash, so Retrofit appends
 * them to the base URL's path. Because results come back as Response objects, non-2xx statuses
 * reach callers as data to inspect rather than as exceptions.
 */
package com.selvemex.tv.data.remote.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.selvemex.tv.data.remote.dto.AddFavoriteRequestDto;
import com.selvemex.tv.data.remote.dto.ApiResponseDto;
import com.selvemex.tv.data.remote.dto.CategoryDto;
import com.selvemex.tv.data.remote.dto.ChangePasswordRequestDto;
import com.selvemex.tv.data.remote.dto.ContentDetailsDto;
import com.selvemex.tv.data.remote.dto.ContentItemDto;
import com.selvemex.tv.data.remote.dto.ContentResponseDto;
import com.selvemex.tv.data.remote.dto.ContentStreamDto;
import com.selvemex.tv.data.remote.dto.ContinueWatchingResponseDto;
import com.selvemex.tv.data.remote.dto.CreateTvActivationRequestDto;
import com.selvemex.tv.data.remote.dto.CreateTvActivationResponseDto;
import com.selvemex.tv.data.remote.dto.DeviceRegistrationRequestDto;
import com.selvemex.tv.data.remote.dto.DeviceRegistrationResponseDto;
import com.selvemex.tv.data.remote.dto.DeviceStatusResponseDto;
import com.selvemex.tv.data.remote.dto.EPGResponseDto;
import com.selvemex.tv.data.remote.dto.EpisodeDetailsDto;
import com.selvemex.tv.data.remote.dto.EpisodeStreamDto;
import com.selvemex.tv.data.remote.dto.EventWithSchedulesDto;
import com.selvemex.tv.data.remote.dto.FavoritesResponseDto;
import com.selvemex.contract.LoginRequest;
import com.selvemex.tv.data.remote.dto.LoginResponseDto;
import com.selvemex.tv.data.remote.dto.SaveWatchProgressRequestDto;
import com.selvemex.tv.data.remote.dto.ScanFolderRequestDto;
import com.selvemex.tv.data.remote.dto.ScanFolderResultDto;
import com.selvemex.tv.data.remote.dto.ScheduleStreamDto;
import com.selvemex.tv.data.remote.dto.SeasonDetailsDto;
import com.selvemex.tv.data.remote.dto.SeriesDetailsDto;
import com.selvemex.contract.StreamPublicResponse;
import com.selvemex.tv.data.remote.dto.TokenRefreshResponseDto;
import com.selvemex.tv.data.remote.dto.TvActivationStatusResponseDto;
import com.selvemex.tv.data.remote.dto.UpdateProfileRequestDto;
import com.selvemex.tv.data.remote.dto.UserDevicesBackendResponseDto;
import com.selvemex.tv.data.remote.dto.UserDevicesResponseDto;
import com.selvemex.tv.data.remote.dto.UserDevicesWithLimitResponseDto;
import com.selvemex.tv.data.remote.dto.UserProfileResponseDto;
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto;
import com.selvemex.tv.data.remote.dto.WatchHistoryResponseDto;
import com.selvemex.tv.data.remote.dto.WatchProgressResponseDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface IPTVApiService {

    // Authentication
    @POST("auth/login")
    Object login(@Body LoginRequest request, Continuation<? super Response<LoginResponseDto>> continuation);

    /**
     * This signature carries no body and no credential parameter, whereas RefreshTokenService
     * reaches the same auth/refresh endpoint with an explicit Authorization header.
     */
    @POST("auth/refresh")
    Object refreshToken(Continuation<? super Response<TokenRefreshResponseDto>> continuation);

    @POST("auth/logout")
    Object logout(Continuation<? super Response<ApiResponseDto>> continuation);
    // User Profile
    @GET("user/profile")
    Object getUserProfile(Continuation<? super Response<UserProfileResponseDto>> continuation);

    /**
     * Answers with UserProfileResponseDto, the same type getUserProfile returns, so a caller can
     * update its copy of the profile from this one response.
     */
    @PUT("user/profile")
    Object updateUserProfile(@Body UpdateProfileRequestDto request,
            Continuation<? super Response<UserProfileResponseDto>> continuation);

    /**
     * The password change goes to a sub-path of the profile resource and gets back only the
     * generic ApiResponseDto, not the profile.
     */
    @PUT("user/profile/password")
    Object changePassword(@Body ChangePasswordRequestDto request,
            Continuation<? super Response<ApiResponseDto>> continuation);

    /**
     * page and limit are primitive ints, so both are always sent; for example page=2, limit=20
     * requests user/history?page=2&limit=20.
     */
    @GET("user/history")
    Object getWatchHistory(
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<WatchHistoryResponseDto>> continuation
    );

    @GET("user/continue-watching")
    Object getContinueWatching(Continuation<? super Response<ContinueWatchingResponseDto>> continuation);
    // Favorites
    @GET("user/favorites")
    Object getFavorites(Continuation<? super Response<FavoritesResponseDto>> continuation);

    @POST("user/favorites")
    Object addToFavorites(@Body AddFavoriteRequestDto request,
            Continuation<? super Response<ApiResponseDto>> continuation);

    /**
     * Both segments are path parameters that Retrofit URL-encodes, so a value containing '/'
     * cannot add a path level; for example ("series", "17") targets user/favorites/series/17.
     */
    @DELETE("user/favorites/{contentType}/{contentId}")
    Object removeFromFavorites(
        @Path("contentType") String contentType,
        @Path("contentId") String contentId,
        Continuation<? super Response<ApiResponseDto>> continuation
    );

    // Watch Progress
    @POST("user/progress")
    Object saveWatchProgress(@Body SaveWatchProgressRequestDto request,
            Continuation<? super Response<ApiResponseDto>> continuation);

    /**
     * Here contentId is a long, written into the path in decimal, while the content and stream
     * endpoints take their content id as a String.
     */
    @GET("user/progress/{contentId}")
    Object getWatchProgress(
        @Path("contentId") long contentId,
        Continuation<? super Response<WatchProgressResponseDto>> continuation
    );

    @GET("user/device-status")
    Object getDeviceStatus(Continuation<? super Response<DeviceStatusResponseDto>> continuation);

    // TV Devices (activation/status)
    @GET("devices")
    Object getUserDevicesWithLimit(Continuation<? super Response<UserDevicesWithLimitResponseDto>> continuation);

    /**
     * Uses the same devices path as getUserDevicesWithLimit; the two differ only in the POST verb
     * and the request body.
     */
    @POST("devices")
    Object registerDevice(@Body DeviceRegistrationRequestDto request,
            Continuation<? super Response<DeviceRegistrationResponseDto>> continuation);

    /**
     * Issues GET user/devices, the same request as getUserDevicesBackend; the two differ only in
     * the DTO the converter maps the body into.
     */
    @GET("user/devices")
    Object getUserDevices(Continuation<? super Response<UserDevicesResponseDto>> continuation);

    /**
     * Identical request to getUserDevices, so the caller chooses the response shape by choosing
     * the method.
     */
    @GET("user/devices")
    Object getUserDevicesBackend(Continuation<? super Response<UserDevicesBackendResponseDto>> continuation);

    /**
     * Deletes under devices/ rather than user/devices; deviceId is URL-encoded into the path.
     */
    @DELETE("devices/{deviceId}")
    Object removeDevice(@Path("deviceId") String deviceId,
            Continuation<? super Response<ApiResponseDto>> continuation);

    // TV Activation
    @POST("devices/activation")
    Object createTvActivation(
        @Body CreateTvActivationRequestDto request,
        Continuation<? super Response<CreateTvActivationResponseDto>> continuation
    );

    /**
     * The activation code goes in the path and the device id in the query; for example ("AB12",
     * "dev-1") yields devices/activation/AB12?device_id=dev-1, and a null deviceId drops the query
     * parameter entirely.
     */
    @GET("devices/activation/{code}")
    Object getTvActivationStatus(
        @Path("code") String code,
        @Query("device_id") String deviceId,
        Continuation<? super Response<TvActivationStatusResponseDto>> continuation
    );

    // App version check
    @GET("app/version")
    Object checkVersion(
        @Query("app_type") String appType,
        @Query("current_version_code") int currentVersionCode,
        Continuation<? super Response<VersionCheckResponseDto>> continuation
    );

    // Content/Delivery API
    @GET("delivery/content/category/{categoryId}")
    Object getContentByCategory(
        @Path("categoryId") int categoryId,
        @Query("page") int page,
        @Query("limit") int limit,
        @Query("sort") String sort,
        @Query("filter") String filter,
        Continuation<? super Response<ContentResponseDto>> continuation
    );

    /**
     * Nullable arguments (query, category and the boxed Integer year) are left out of the URL when
     * null, while page and limit are always sent; for example q="x", category=null, year=null,
     * page=1, limit=20 gives delivery/content/search?q=x&page=1&limit=20.
     */
    @GET("delivery/content/search")
    Object searchContent(
        @Query("q") String query,
        @Query("category") String category,
        @Query("year") Integer year,
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<ContentResponseDto>> continuation
    );

    // TV Channels
    @GET("tv/categories")
    Object getTvChannelCategories(Continuation<? super Response<List<String>>> continuation);

    /**
     * A null channelCategory omits the channel_category filter; the body is a bare list with no
     * paging wrapper around it.
     */
    @GET("tv/channels")
    Object getTvChannels(
        @Query("channel_category") String channelCategory,
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<List<ContentItemDto>>> continuation
    );

    @GET("content/categories")
    Object getCategories(Continuation<? super Response<List<CategoryDto>>> continuation);

    /**
     * Builds exactly the same request, with the same parameters and result type, as getTvChannels.
     */
    @GET("tv/channels")
    Object getChannels(
        @Query("channel_category") String channelCategory,
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<List<ContentItemDto>>> continuation
    );

    /**
     * channel_ids, start and end each go out as one string value; the method does no joining of
     * ids or date formatting, so callers pass them already in the form the server reads.
     */
    @GET("tv/epg")
    Object getEPG(
        @Query("channel_ids") String channelIds,
        @Query("start") String start,
        @Query("end") String end,
        Continuation<? super Response<EPGResponseDto>> continuation
    );

    /**
     * Like getSeries, pages with primitive page and limit that are always sent and returns a bare
     * list of ContentItemDto.
     */
    @GET("movies")
    Object getMovies(
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<List<ContentItemDto>>> continuation
    );

    @GET("series")
    Object getSeries(
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<List<ContentItemDto>>> continuation
    );

    /**
     * Each element pairs an event with its schedules; a schedule's id can then be passed to
     * getScheduleStream.
     */
    @GET("specialized/events")
    Object getEvents(
        @Query("page") int page,
        @Query("limit") int limit,
        Continuation<? super Response<List<EventWithSchedulesDto>>> continuation
    );

    // Content details
    @GET("content/{contentId}")
    Object getContentDetails(@Path("contentId") String contentId,
            Continuation<? super Response<ContentDetailsDto>> continuation);

    // All streams for a content item
    @GET("content/{contentId}/streams")
    Object getContentStreams(@Path("contentId") String contentId,
            Continuation<? super Response<List<StreamPublicResponse>>> continuation);

    // Single stream for a content item
    @GET("content/{contentId}/stream")
    Object getContentStream(@Path("contentId") String contentId,
            Continuation<? super Response<ContentStreamDto>> continuation);

    // Stream for a schedule item
    @GET("delivery/schedules/{scheduleId}/stream")
    Object getScheduleStream(@Path("scheduleId") String scheduleId,
            Continuation<? super Response<ScheduleStreamDto>> continuation);

    // Series details by numeric series id
    @GET("series/{seriesId}")
    Object getSeriesDetails(@Path("seriesId") int seriesId,
            Continuation<? super Response<SeriesDetailsDto>> continuation);

    // Series details by content id
    @GET("series/by-content/{contentId}")
    Object getSeriesByContentId(@Path("contentId") String contentId,
            Continuation<? super Response<SeriesDetailsDto>> continuation);

    /**
     * seriesId is a String here but an int in getSeriesDetails; both end up as text in the path.
     */
    @GET("series/{seriesId}/seasons")
    Object getSeriesSeasons(@Path("seriesId") String seriesId,
            Continuation<? super Response<List<SeasonDetailsDto>>> continuation);

    /**
     * Takes only a season id, with no series segment in the path.
     */
    @GET("episodes/season/{seasonId}")
    Object getSeasonEpisodes(@Path("seasonId") String seasonId,
            Continuation<? super Response<List<EpisodeDetailsDto>>> continuation);

    // Stream for an episode
    @GET("episodes/{episodeId}/stream")
    Object getEpisodeStream(@Path("episodeId") String episodeId,
            Continuation<? super Response<EpisodeStreamDto>> continuation);

    // All streams for an episode
    @GET("episodes/{episodeId}/streams")
    Object getEpisodeStreams(@Path("episodeId") String episodeId,
            Continuation<? super Response<List<StreamPublicResponse>>> continuation);

    // Admin ingest: scan a folder
    @POST("admin/ingest/scan-folder")
    Object scanFolderIngest(@Body ScanFolderRequestDto request,
            Continuation<? super Response<ScanFolderResultDto>> continuation);
}
