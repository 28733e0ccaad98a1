/*
 * Declares the backend HTTP contract as a Retrofit interface, with one suspend method per
 * endpoint. Every path is relative, so it resolves against the base URL of whatever Retrofit
 * instance creates the implementation. Each method returns Retrofit's Response wrapper, so a
 * non-2xx status does not throw: callers must check isSuccessful and read body or errorBody
 * themselves. When a nullable @Query or @Header argument is null, Retrofit leaves it out of the
 * request, and that is how optional filters and headers work here. No method takes a token
 * parameter, so credentials are not passed through this interface.
 */
package app.account

import com.selvemex.contract.CategoryFiltersResponse
import com.selvemex.contract.LoginRequest
import com.selvemex.contract.LoginResponse
import com.alsario.tvv3.alsario.*
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    
    // Auth
    @POST("auth/login")
    suspend fun login(@Body body: LoginRequest): Response<LoginResponse>

    // User Profile
    @GET("user/profile")
    suspend fun getUserProfile(): Response<AlsaRioUserDto>

    // Device Links
    @POST("device-links/request")
    suspend fun requestDeviceLink(@Body body: AlsaRioDeviceLinkRequestDto): Response<AlsaRioDeviceLinkResponseDto>

    /**
     * Returns the same response type as requestDeviceLink, so a fresh link code and a regenerated
     * one can go through the same parsing path.
     */
    @POST("device-links/request/regenerate")
    suspend fun regenerateDeviceLink(@Body body: AlsaRioDeviceLinkRegenerateRequestDto): Response<AlsaRioDeviceLinkResponseDto>

    /**
     * ackSupported defaults to "1", so every status poll sends that header unless the caller
     * overrides it. deliveryAckToken defaults to null, and Retrofit then omits the
     * X-Device-Link-ACK header, so it is sent only when the caller passes a value.
     */
    @GET("device-links/status/{requestToken}")
    suspend fun getDeviceLinkStatus(
        @Path("requestToken") requestToken: String,
        @Header("X-Device-Link-ACK-Supported") ackSupported: String = "1",
        @Header("X-Device-Link-ACK") deliveryAckToken: String? = null
    ): Response<AlsaRioDeviceLinkStatusResponseDto>

    /**
     * The generic API response only reports an outcome, so callers must check the HTTP status as
     * well as any fields it carries.
     */
    @POST("device-links/self-remove")
    suspend fun selfRemoveDevice(@Body body: AlsaRioSelfRemoveDeviceRequestDto): Response<AlsaRioApiResponseDto>

    // App/config
    @GET("app/version")
    suspend fun getVersionCheck(
        @Query("app_type") appType: String,
        @Query("current_version_code") currentVersionCode: Int,
        @Query("abis") abis: String
    ): Response<AlsaRioVersionCheckDto>

    /**
     * The public/ endpoints are grouped apart from the per-account user/ endpoints below. Both
     * resolve against the same base URL.
     */
    @GET("public/config/ui")
    suspend fun getUiConfig(): Response<AlsaRioUiConfigDto>

    /**
     * Retrofit URL-encodes language as a single path segment, so "en" requests
     * public/app-texts/en.
     */
    @GET("public/app-texts/{language}")
    suspend fun getAppTexts(@Path("language") language: String): Response<AlsaRioAppTextBundleDto>

    /**
     * The top-level JSON array maps straight to a List, with no envelope object around it.
     */
    @GET("public/app-languages")
    suspend fun getPublicAppLanguages(): Response<List<AlsaRioPublicAppLanguageDto>>

    @GET("public/config/push")
    suspend fun getPushConfig(): Response<AlsaRioPushConfigDto>

    @GET("user/themes")
    suspend fun getAppThemes(): Response<List<AlsaRioAppThemeDto>>

    // Auth / OIDC
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body body: AlsaRioForgotPasswordRequestDto): Response<AlsaRioApiResponseDto>

    @GET("auth/oidc/config")
    suspend fun getOidcConfig(): Response<AlsaRioOidcConfigDto>

    // Devices
    @GET("devices")
    suspend fun getUserDevices(): Response<AlsaRioUserDevicesResponseDto>

    /**
     * POST and GET share the devices path, and only the HTTP method separates registering a device
     * from listing devices.
     */
    @POST("devices")
    suspend fun registerDevice(@Body body: AlsaRioDeviceRegistrationRequestDto): Response<AlsaRioDeviceRegistrationResponseDto>

    /**
     * Sends no body and no parameters, so nothing passed here identifies which device the
     * heartbeat is for.
     */
    @POST("devices/heartbeat")
    suspend fun sendDeviceHeartbeat(): Response<AlsaRioApiResponseDto>

    /**
     * deviceId is encoded as one path segment, so a slash in the value becomes %2F instead of
     * adding another route segment.
     */
    @DELETE("devices/{deviceId}")
    suspend fun unregisterDevice(@Path("deviceId") deviceId: String): Response<AlsaRioApiResponseDto>

    // Secure Session
    @POST("secure-session/start")
    suspend fun startSecureSession(): Response<SecureSessionDto>

    /**
     * Returns the same SecureSessionDto as startSecureSession, so a caller can replace its held
     * session state with each heartbeat result. Heartbeat and end both need a
     * SecureSessionTokenDto built by the caller.
     */
    @POST("secure-session/heartbeat")
    suspend fun sendSecureSessionHeartbeat(@Body body: SecureSessionTokenDto): Response<SecureSessionDto>

    @GET("secure-session/policy")
    suspend fun getSecureSessionPolicy(): Response<SecureSessionPolicyDto>

    /**
     * A raw ResponseBody accepts any reply, including an empty one, without a converter. The
     * caller owns the body and must close it to release the connection.
     */
    @POST("secure-session/end")
    suspend fun endSecureSession(@Body body: SecureSessionTokenDto): Response<ResponseBody>

    @POST("user/security/report")
    suspend fun reportSecurityIncident(@Body body: AlsaRioClientIncidentRequestDto): Response<AlsaRioApiResponseDto>

    @GET("playback/connections")
    suspend fun getPlaybackConnections(): Response<AlsaRioPlaybackConnectionsDto>

    /**
     * leaseId is a Long path segment. Response<Unit> discards any body, so only the status code
     * shows whether the stop worked.
     */
    @POST("playback/connections/{leaseId}/stop")
    suspend fun stopPlaybackConnection(@Path("leaseId") leaseId: Long): Response<Unit>

    // Packages / Subscription
    @GET("user/packages")
    suspend fun getPackages(): Response<List<AlsaRioPackageDto>>

    @GET("user/subscription")
    suspend fun getSubscriptionStatus(): Response<AlsaRioSubscriptionStatusDto>

    @GET("user/entitlements")
    suspend fun getTierEntitlements(): Response<AlsaRioTierEntitlementsDto>

    @POST("user/wireguard/provision")
    suspend fun provisionWireGuard(@Body body: WireGuardProvisionRequestDto): Response<WireGuardProvisionResponseDto>

    /**
     * Takes no body and returns a raw ResponseBody, which the caller must close just like the one
     * from endSecureSession.
     */
    @POST("user/wireguard/revoke")
    suspend fun revokeWireGuard(): Response<ResponseBody>

    /**
     * When idempotencyKey is null the Idempotency-Key header is left out. Sending the same key
     * again on a retried subscribe is, by that header's usual meaning, how a server recognises a
     * repeat.
     */
    @POST("user/subscribe")
    suspend fun subscribe(
        @Header("Idempotency-Key") idempotencyKey: String?,
        @Body body: AlsaRioSubscribeRequestDto
    ): Response<AlsaRioSubscribeResponseDto>

    @POST("user/titles/{contentId}/purchase")
    suspend fun purchaseTitle(
        @Path("contentId") contentId: String,
        @Header("Idempotency-Key") idempotencyKey: String?,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<AlsaRioTitlePurchaseResponseDto>

    // Delivery (Movies/Series/TV)
    @GET("delivery/kids")
    suspend fun getKidsOverview(): Response<AlsaRioKidsOverviewDto>

    /**
     * page and limit are non-null Ints, so every call sends both query parameters along with the
     * encoded group segment.
     */
    @GET("delivery/kids/{group}")
    suspend fun getKidsGroupPage(
        @Path("group") group: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<AlsaRioKidsGroupPageDto>

    /**
     * sort and filter default to null and are then omitted. For example, getCategoryContent(12, 1,
     * 20) requests delivery/content/category/12?page=1&limit=20.
     */
    @GET("delivery/content/category/{categoryId}")
    suspend fun getCategoryContent(
        @Path("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String? = null,
        @Query("filter") filter: String? = null
    ): Response<AlsaRioContentResponseDto>

    /**
     * The optional category comes before the required page and limit, so a caller that skips
     * category must pass page and limit by name.
     */
    @GET("delivery/content/search")
    suspend fun searchContent(
        @Query("q") query: String,
        @Query("category") category: String? = null,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<AlsaRioContentResponseDto>

    /**
     * query, genre and language are non-null and always sent, while year and limit are dropped
     * when null. For example, year = null with limit = 10 adds limit=10 and no year parameter.
     */
    @GET("delivery/search/all")
    suspend fun searchAll(
        @Query("q") query: String,
        @Query("genre") genre: String,
        @Query("year") year: Int?,
        @Query("language") language: String,
        @Query("limit") limit: Int?
    ): Response<AlsaRioUnifiedSearchResponseDto>

    @GET("delivery/search/filters")
    suspend fun getSearchFilters(): Response<AlsaRioSearchFiltersDto>

    /**
     * Unlike in getCategoryContent, filter has no default here, so every caller must pass it
     * explicitly, even when it is null.
     */
    @GET("delivery/content/type/{categoryType}")
    suspend fun getContentByType(
        @Path("categoryType") categoryType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String? = null,
        @Query("filter") filter: String?
    ): Response<AlsaRioContentResponseDto>

    /**
     * This endpoint and getTypeFilters return the same CategoryFiltersResponse, so category-based
     * and type-based listings can share one filter model.
     */
    @GET("delivery/content/category/{categoryId}/filters")
    suspend fun getCategoryFilters(
        @Path("categoryId") categoryId: Long
    ): Response<CategoryFiltersResponse>

    @GET("delivery/content/type/{categoryType}/filters")
    suspend fun getTypeFilters(
        @Path("categoryType") categoryType: String
    ): Response<CategoryFiltersResponse>

    @GET("delivery/sections/{section}")
    suspend fun getSectionRails(
        @Path("section") section: String
    ): Response<AlsaRioSectionRailsResponseDto>

    @GET("content/categories")
    suspend fun getContentCategories(): Response<List<AlsaRioCategoryDto>>

    /**
     * type is required and always sent. The result is a plain list of genre strings.
     */
    @GET("content/genres")
    suspend fun getGenres(@Query("type") type: String): Response<List<String>>

    @GET("content/by-genre")
    suspend fun getContentByGenre(
        @Query("genre") genre: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<AlsaRioContentResponseDto>

    /**
     * domestic has three states: null omits the parameter, while true or false is sent as that
     * literal text. It defaults to null here, but getSeries requires the caller to pass it.
     */
    @GET("movies")
    suspend fun getMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("domestic") domestic: Boolean? = null
    ): Response<List<AlsaRioContentItemDto>>

    @GET("series")
    suspend fun getSeries(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("domestic") domestic: Boolean?
    ): Response<List<AlsaRioSeriesSummaryDto>>

    @GET("series/by-content/{contentId}")
    suspend fun getSeriesByContent(@Path("contentId") contentId: String): Response<AlsaRioSeriesSummaryDto>

    /**
     * channelCategory comes first and is optional, so callers that skip it must pass page and
     * limit by name.
     */
    @GET("tv/channels")
    suspend fun getTvChannels(
        @Query("channel_category") channelCategory: String? = null,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<List<AlsaRioContentItemDto>>

    @GET("tv/categories")
    suspend fun getTvCategories(): Response<List<String>>

    /**
     * channelIds is a single query value, so several channels must be joined into one string by
     * the caller. start and end are sent as given, with no formatting applied here.
     */
    @GET("tv/epg")
    suspend fun getEpg(
        @Query("channel_ids") channelIds: String,
        @Query("start") start: String,
        @Query("end") end: String
    ): Response<AlsaRioEpgResponseDto>

    /**
     * The {id} placeholder is bound to the channelId parameter, which is a Long, unlike the String
     * content ids used elsewhere.
     */
    @GET("tv/{id}/catchup")
    suspend fun getCatchup(
        @Path("id") channelId: Long,
        @Query("start") start: String,
        @Query("end") end: String
    ): Response<AlsaRioCatchupResponseDto>

    @GET("user/channel-lists")
    suspend fun getUserChannelLists(): Response<List<AlsaRioUserChannelListDto>>

    /**
     * Create and rename share one name request DTO and return the list summary. Calls that change
     * channels return the full detail DTO, so the caller can update from the result without
     * fetching again.
     */
    @POST("user/channel-lists")
    suspend fun createUserChannelList(@Body request: AlsaRioUserChannelListNameRequestDto): Response<AlsaRioUserChannelListDto>

    @PUT("user/channel-lists/{listId}")
    suspend fun renameUserChannelList(
        @Path("listId") listId: Long,
        @Body request: AlsaRioUserChannelListNameRequestDto
    ): Response<AlsaRioUserChannelListDto>

    /**
     * Response<Unit> discards any body, so only the status code reports whether the list was
     * deleted.
     */
    @DELETE("user/channel-lists/{listId}")
    suspend fun deleteUserChannelList(@Path("listId") listId: Long): Response<Unit>

    @GET("user/channel-lists/{listId}")
    suspend fun getUserChannelList(@Path("listId") listId: Long): Response<AlsaRioUserChannelListDetailDto>

    @POST("user/channel-lists/{listId}/channels")
    suspend fun addChannelToList(
        @Path("listId") listId: Long,
        @Body request: AlsaRioAddUserChannelListChannelRequestDto
    ): Response<AlsaRioUserChannelListDetailDto>

    /**
     * Both ids are Long path segments, and the reply is the list's detail after the removal.
     */
    @DELETE("user/channel-lists/{listId}/channels/{mediaContentId}")
    suspend fun removeChannelFromList(
        @Path("listId") listId: Long,
        @Path("mediaContentId") mediaContentId: Long
    ): Response<AlsaRioUserChannelListDetailDto>

    @PUT("user/channel-lists/{listId}/channels")
    suspend fun reorderChannelsInList(
        @Path("listId") listId: Long,
        @Body request: AlsaRioReorderUserChannelListChannelsRequestDto
    ): Response<AlsaRioUserChannelListDetailDto>

    /**
     * This PUT has the same path depth as renameUserChannelList; the only difference is that the
     * second segment is the literal reorder, not a numeric list id.
     */
    @PUT("user/channel-lists/reorder")
    suspend fun reorderUserChannelLists(
        @Body request: AlsaRioReorderUserChannelListsRequestDto
    ): Response<List<AlsaRioUserChannelListDto>>

    // Content
    @GET("content/{contentId}")
    suspend fun getContentDetails(@Path("contentId") contentId: String): Response<AlsaRioContentDetailsDto>

    /**
     * refresh is a nullable Int and is omitted when null. This plural route returns a list of
     * streams, while getContentStream returns a single one.
     */
    @GET("content/{contentId}/streams")
    suspend fun getContentStreams(
        @Path("contentId") contentId: String,
        @Query("refresh") refresh: Int?
    ): Response<List<AlsaRioStreamDto>>

    @GET("content/{contentId}/stream")
    suspend fun getContentStream(
        @Path("contentId") contentId: String,
        @Query("refresh") refresh: Int?
    ): Response<AlsaRioStreamDto>

    @GET("content/{contentId}/cast")
    suspend fun getCastInfo(@Path("contentId") contentId: String): Response<AlsaRioCastResponseDto>

    /**
     * Episode routes follow the same refresh rule and the same singular/plural split as the
     * content stream routes above.
     */
    @GET("episodes/{episodeId}/stream")
    suspend fun getEpisodeStream(
        @Path("episodeId") episodeId: String,
        @Query("refresh") refresh: Int?
    ): Response<AlsaRioStreamDto>

    @GET("episodes/{episodeId}/streams")
    suspend fun getEpisodeStreams(
        @Path("episodeId") episodeId: String,
        @Query("refresh") refresh: Int?
    ): Response<List<AlsaRioStreamDto>>

    // User Library & Progress
    @GET("user/favorites")
    suspend fun getFavorites(): Response<AlsaRioFavoritesEnvelopeDto>

    @POST("user/favorites")
    suspend fun addFavorite(@Body body: AlsaRioAddFavoriteRequestDto): Response<AlsaRioFavoriteEnvelopeDto>

    /**
     * Both segments are encoded separately, and contentType must come before contentId to match
     * the route.
     */
    @DELETE("user/favorites/{contentType}/{contentId}")
    suspend fun removeFavorite(
        @Path("contentType") type: String,
        @Path("contentId") id: String
    ): Response<AlsaRioFavoriteBoolEnvelopeDto>

    @GET("user/continue-watching")
    suspend fun getContinueWatching(): Response<AlsaRioContinueWatchingResponseDto>

    @GET("user/home")
    suspend fun getHome(@Query("lang") lang: String): Response<AlsaRioHomeResponseDto>

    /**
     * limit is required here and in getWatchedList, so both always send a limit parameter.
     */
    @GET("user/progress")
    suspend fun getProgressList(@Query("limit") limit: Int): Response<AlsaRioProgressListResponseDto>

    @POST("user/progress")
    suspend fun saveProgress(@Body body: AlsaRioProgressSaveRequestDto): Response<AlsaRioApiResponseDto>

    @GET("user/watched")
    suspend fun getWatchedList(@Query("limit") limit: Int): Response<AlsaRioWatchedListResponseDto>

    @POST("user/watched/batch")
    suspend fun markWatchedBatch(@Body body: AlsaRioMarkWatchedBatchRequestDto): Response<AlsaRioMarkWatchedBatchResponseDto>

    /**
     * contentId is a Long here, while the content endpoints above take String ids, so callers may
     * need to convert between them.
     */
    @DELETE("user/history/item/{contentId}")
    suspend fun deleteWatchHistoryItem(@Path("contentId") contentId: Long): Response<AlsaRioApiResponseDto>

    // Offline
    @POST("user/offline-downloads")
    suspend fun requestOfflineDownload(@Body body: AlsaRioRequestOfflineDownloadDto): Response<AlsaRioOfflineDownloadDto>

    @GET("user/offline-downloads")
    suspend fun getOfflineDownloads(): Response<List<AlsaRioOfflineDownloadDto>>

    @PUT("user/offline-downloads/{id}")
    suspend fun updateOfflineDownloadStatus(
        @Path("id") id: Long,
        @Body body: AlsaRioUpdateOfflineDownloadStatusDto
    ): Response<AlsaRioOfflineDownloadDto>

    /**
     * The returned raw ResponseBody must be closed by the caller.
     */
    @DELETE("user/offline-downloads/{id}")
    suspend fun deleteOfflineDownload(@Path("id") id: Long): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    // Ads / Push tokens
    @GET("user/ads")
    suspend fun getAdsConfig(@Query("app_type") appType: String): Response<AlsaRioAdsConfigDto>

    /**
     * Response<Unit> discards the reply body, so event posting reports success only through the
     * status code.
     */
    @POST("user/ads/events")
    suspend fun postAdEvent(@Body body: AlsaRioAdEventRequestDto): Response<Unit>

    @POST("user/push-token")
    suspend fun registerPushToken(@Body body: AlsaRioRegisterPushTokenRequestDto): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "user/push-token", hasBody = true)
    suspend fun unregisterPushToken(@Body body: AlsaRioUnregisterPushTokenRequestDto): Response<ResponseBody>

    // News
    @GET("user/news")
    suspend fun getNews(
        @Query("lang") language: String,
        @Query("category") category: String?
    ): Response<List<AlsaRioClientNewsItemDto>>

    @GET("user/news/unread-count")
    suspend fun getUnreadNewsCount(): Response<AlsaRioNewsUnreadCountDto>

    /**
     * The {id} placeholder is bound to itemId.
     */
    @POST("user/news/{id}/read")
    suspend fun markNewsRead(@Path("id") itemId: Long): Response<Unit>

    // Support / Tickets
    @GET("user/tickets")
    suspend fun getTickets(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<AlsaRioTicketsEnvelopeDto>

    @POST("user/tickets")
    suspend fun createSupportTicket(@Body request: AlsaRioCreateTicketRequestDto): Response<AlsaRioSupportTicketEnvelopeDto>

    @GET("user/tickets/unread-count")
    suspend fun getTicketUnreadCount(): Response<AlsaRioTicketUnreadEnvelopeDto>

    @GET("user/tickets/{id}")
    suspend fun getTicketDetail(@Path("id") ticketId: Long): Response<AlsaRioTicketDetailEnvelopeDto>

    /**
     * Returns a raw ResponseBody that the caller must close, unlike markNewsRead, which discards
     * its body through Unit.
     */
    @POST("user/tickets/{id}/read")
    suspend fun markTicketRead(@Path("id") ticketId: Long): Response<ResponseBody>

    @POST("user/tickets/{id}/messages")
    suspend fun postTicketMessage(
        @Path("id") ticketId: Long,
        @Body request: AlsaRioCreateTicketMessageRequestDto
    ): Response<AlsaRioTicketMessageEnvelopeDto>

    // Broadcasts
    @GET("user/broadcasts")
    suspend fun getBroadcasts(@Query("platform") platform: String): Response<List<AlsaRioClientBroadcastDto>>

    @POST("user/notifications/read")
    suspend fun markNotificationsRead(@Body body: AlsaRioMarkNotificationsReadRequestDto): Response<AlsaRioMarkNotificationsReadResponseDto>

    /**
     * unreadOnly = null omits the filter, while false is sent explicitly. limit = null omits the
     * limit.
     */
    @GET("user/notifications")
    suspend fun getNotifications(
        @Query("unread_only") unreadOnly: Boolean?,
        @Query("limit") limit: Int?
    ): Response<List<AlsaRioUserNotificationDto>>

    @GET("user/notifications/unread-count")
    suspend fun getUnreadNotificationCount(): Response<AlsaRioUnreadNotificationCountResponseDto>

    // Issue Reports
    @GET("user/issue-reports/categories")
    suspend fun getIssueReportCategories(): Response<Map<String, List<String>>>

    /**
     * The request body is a DTO; getIssueReportCategories returns a map of string lists.
     */
    @POST("user/issue-reports")
    suspend fun createIssueReport(@Body request: AlsaRioCreateIssueReportRequestDto): Response<AlsaRioIssueReportDto>

    // Profile
    @PUT("user/profile/password")
    suspend fun changePassword(
        @Body request: AlsaRioChangePasswordRequestDto
    ): Response<AlsaRioApiResponseDto>

    @GET("user/sessions")
    suspend fun getUserSessions(): Response<AlsaRioSessionsResponseDto>

    /**
     * deviceId is a String path segment, like in unregisterDevice.
     */
    @POST("user/sessions/{deviceId}/disconnect")
    suspend fun disconnectSession(@Path("deviceId") deviceId: String): Response<AlsaRioApiResponseDto>

    @GET("user/profiles")
    suspend fun getProfiles(): Response<List<AlsaRioSyncedProfileDto>>

    /**
     * Returns the same list type as getProfiles, so the caller can take the response as the new
     * profile list.
     */
    @PUT("user/profiles")
    suspend fun syncProfiles(@Body request: AlsaRioProfilesSyncRequestDto): Response<List<AlsaRioSyncedProfileDto>>

    /**
     * Profile ids are Ints on every profile route, while lists, downloads and notifications use
     * Long ids.
     */
    @DELETE("user/profiles/{profileId}")
    suspend fun deleteProfile(@Path("profileId") profileId: Int): Response<AlsaRioApiResponseDto>

    @PUT("user/profiles/{profileId}/pin")
    suspend fun setProfilePin(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioSetProfilePinRequestDto
    ): Response<AlsaRioApiResponseDto>

    /**
     * Setting and verifying the adult PIN are separate POSTs under the same profile path, each
     * with its own request DTO.
     */
    @POST("user/profiles/{profileId}/adult-pin")
    suspend fun setAdultPin(@Path("profileId") profileId: Int, @Body request: AlsaRioSetAdultPinRequestDto): Response<AlsaRioApiResponseDto>

    @POST("user/profiles/{profileId}/adult-pin/verify")
    suspend fun verifyAdultPin(@Path("profileId") profileId: Int, @Body request: AlsaRioVerifyAdultPinRequestDto): Response<AlsaRioVerifyAdultPinResponseDto>

    @POST("user/profiles/{profileId}/pin/verify")
    suspend fun verifyProfilePin(@Path("profileId") profileId: Int, @Body request: AlsaRioVerifyProfilePinRequestDto): Response<AlsaRioVerifyProfilePinResponseDto>

    @GET("user/profiles/locks")
    suspend fun getProfileLocks(): Response<List<AlsaRioProfileLockStateDto>>

    @PUT("user/profiles/{profileId}/theme")
    suspend fun setProfileTheme(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioSetProfileThemeRequestDto
    ): Response<AlsaRioProfileThemeResponseDto>

    @HTTP(method = "DELETE", path = "user/profiles/{profileId}/pin", hasBody = true)
    suspend fun clearProfilePin(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioClearProfilePinRequestDto
    ): Response<AlsaRioApiResponseDto>

    @HTTP(method = "DELETE", path = "user/profiles/{profileId}/adult-pin", hasBody = true)
    suspend fun clearAdultPin(
        @Path("profileId") profileId: Int,
        @Body request: AlsaRioClearAdultPinRequestDto
    ): Response<AlsaRioApiResponseDto>

    @GET("user/avatars")
    suspend fun getAvatars(): Response<AlsaRioAvatarsResponseDto>

    // Kiosk
    @GET("kiosk/pin-status")
    suspend fun getKioskPinStatus(): Response<AlsaRioKioskPinStatusDto>

    /**
     * Verification returns its own response DTO, while getKioskPinStatus only reads the current
     * state.
     */
    @POST("kiosk/verify-pin")
    suspend fun verifyKioskPin(@Body request: AlsaRioVerifyKioskPinRequestDto): Response<AlsaRioVerifyKioskPinResponseDto>
}
