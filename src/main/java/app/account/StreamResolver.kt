/*
 * Resolves playable streams for a content id and wraps the outcome as a catalog success or API
 * error. A request first tries a stream built from the session's credentials, then the list
 * endpoint, then the single-stream endpoint, and non-success responses are turned into typed
 * account and session exceptions. Streams with blank URLs get one built from the credentials, and
 * live-channel streams may have their URL swapped for a channel URL. Channel URLs come from a map
 * cached for five minutes, shared across calls, refreshed in the background or under a mutex.
 */
package app.account

import app.error.ApiError
import app.error.CatalogState
import app.error.CatalogSuccess
import app.http.mapErrorToStatusCode
import app.http.parseAccountErrorKind
import app.http.parseAccountRestricted
import app.http.parseServiceUnavailable
import app.http.parseSessionConflict
import app.http.parseSessionInvalid
import app.repository.StreamRepository
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.ProxyHeaders
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.StreamBehaviorHints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response
import java.net.URI
import java.util.Locale
import java.util.regex.Pattern

/**
 * Resolves playable streams from the backend API and fills in missing stream URLs
 * with the Xtream (XUI) credentials of the current session when available.
 */
class StreamResolver(
    private val api: AlsaRioApiService,
    private val authStore: AuthManager,
    private val sessionRefreshService: AccountRepository,
    private val xuiCatalogService: XtreamClient,
) : StreamRepository {
    /**
     * Map from channel id, as text, to that channel's non-blank stream URL; null until the first
     * successful load, replaced whole on each reload.
     */
    @Volatile
    private var channelNames: Map<String, String>? = null
    /**
     * Epoch milliseconds of the last load; an entry counts as fresh while less than 300000 ms old.
     */
    @Volatile
    private var channelNamesTime = 0L
    /**
     * Serializes reloads so concurrent stale readers trigger one fetch of all channels.
     */
    private val fetchMutex = Mutex()
    /**
     * Tracks the background refresh so a stale hit does not launch a second one while it is still
     * active.
     */
    private var refreshJob: Job? = null
    /**
     * The SupervisorJob keeps a failed background refresh from cancelling the scope, so later
     * refreshes can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns the cached channel URL for the id, even if stale, and only blocks on a fetch when
     * the id is missing from a stale or absent map.
     */
    suspend fun lookupChannelName(videoId: String): String? {
        val snapshot      = channelNames
        // For example, a map stored at time 0 is fresh at 200000 ms and stale at 310000 ms.
        val isCacheFresh  = snapshot != null && (System.currentTimeMillis() - channelNamesTime) < 300_000L
        val cachedUrl     = snapshot?.get(videoId)

        if (cachedUrl != null) {
            // Serve the stale entry and refresh the cache in the background.
            if (!isCacheFresh && refreshJob?.isActive != true) {
                refreshJob = scope.launch { runCatching { loadChannelNames() } }
            }
            return cachedUrl
        }
        // A fresh map without the id means the channel has no URL, so no refetch is made.
        if (isCacheFresh) return null
        return loadChannelNames()[videoId]
    }

    /**
     * Returns the cached map when fresh; otherwise fetches every channel, keeps those with a
     * non-blank URL and publishes the map and its time together.
     */
    private suspend fun loadChannelNames(): Map<String, String> {
        val now = System.currentTimeMillis()
        val cached = channelNames
        if (cached != null && (now - channelNamesTime) < 300_000L) return cached

        return fetchMutex.withLock {
            val doubleCheck = System.currentTimeMillis()
            val cachedAfterLock = channelNames
            // Rechecked after taking the lock, because another caller may have reloaded while this
            // one waited.
            if (cachedAfterLock != null && (doubleCheck - channelNamesTime) < 300_000L) return cachedAfterLock

            // A failing fetch propagates out and leaves the previous map and time untouched.
            api.fetchAllChannels()
                .mapNotNull { ch ->
                    val url = ch.streamUrl?.takeIf { it.isNotBlank() }
                        ?: return@mapNotNull null
                    "${ch.id}" to url
                }
                .toMap()
                .also {
                    // Assigned before the timestamp, so a reader may briefly see the new map with
                    // the old time and treat it as stale.
                    channelNames = it
                    channelNamesTime = System.currentTimeMillis()
                }
        }
    }

    /**
     * Leaves blank and absolute http, https, file and content URLs as trimmed; anything else is
     * resolved against the API base or its origin.
     */
    private fun normalizeUrl(url: String): String {
        var normalized = url.trim()
        if (!normalized.isBlank()) {
            val lower = normalized.lowercase(Locale.ROOT)
            if (!lower.startsWith("http://") && !lower.startsWith("https://") &&
                !lower.startsWith("file:") && !lower.startsWith("content:")
            ) {
                // Relative URLs are resolved against the API base.
                val apiBase = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/')
                val origin = apiBase.removeSuffix("/api")
                if (normalized.startsWith("//")) return "https:$normalized"
                if (normalized.startsWith("/api/")) return origin + normalized
                if (normalized.startsWith("/")) return origin + normalized
                // A bare relative path such as "live/1.ts" is appended after the API base with one
                // slash.
                normalized = "$apiBase/$normalized"
            }
        }
        return normalized
    }

    /**
     * Throws a typed exception only when a parser recognises the body; otherwise it returns and
     * the caller decides what to do.
     */
    private fun throwIfKnownError(response: Response<*>) {
        val errorBody = response.errorBody()
        val code = response.code()
        // The body is read once into a string, since a response error body can only be consumed
        // once; an unreadable body becomes null.
        if (code == 503) {
            val body = errorBody?.let { runCatching { it.string() }.getOrNull() }
            if (parseServiceUnavailable(503, body) != null) {
                throw ServiceUnavailableException(body ?: "")
            }
        } else if (SESSION_ERROR_CODES.contains(response.code())) {
            val body = errorBody?.let { runCatching { it.string() }.getOrNull() }
            if (parseSessionInvalid(response.code(), body) != null) {
                throw SessionInvalidException(body ?: "")
            }
            if (parseSessionConflict(response.code(), body) != null) {
                throw SessionConflictException(body ?: "")
            }
            if (parseAccountRestricted(response.code(), body) != null) {
                throw AccountRestrictedException(body ?: "")
            }
            val kind = parseAccountErrorKind(response.code(), body)
            if (kind != null) {
                throw AccountException(response.code(), body, kind)
            }
        }
    }

    /**
     * Looks up the container extension of a movie through the Xtream client and returns it
     * trimmed, or null when it is blank, missing or the lookup throws.
     */
    private suspend fun fetchItemTitle(
        creds: XuiCredentials,
        type: String,
        videoId: String,
        season: Int?,
        episode: Int?,
    ): String? {
        // Any season or episode means an episode request, for which no lookup is made.
        if (season != null || episode != null) return null

        val contentType = ContentType.fromString(type)
        // Only movies continue, so the action chosen below is the vod streams action.
        if (contentType != ContentType.MOVIE) return null

        return try {
            val action = when (contentType) {
                ContentType.TV, ContentType.CHANNEL -> "get_live_streams"
                ContentType.SERIES -> "get_series"
                else -> "get_vod_streams"
            }

            xuiCatalogService.fetchValue(creds, action, contentType, videoId)
                ?.containerExtension
                ?.trim()
                ?.takeIf { it.isNotBlank() }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Builds a single stream from the session's credentials, or returns null when there are none
     * or the built URL is blank.
     */
    private suspend fun buildFallbackStream(
        type: String,
        videoId: String,
        season: Int?,
        episode: Int?,
    ): Stream? {
        // Depends on the account service returning credentials; a null result sends fetchStreams
        // on to the backend endpoints.
        val creds = sessionRefreshService.checkSessionStatus() ?: return null
        val title = fetchItemTitle(creds, type, videoId, season, episode)

        val streamUrl = buildStreamUrl(creds, type, videoId, season, episode, title)
            .takeIf { it.isNotBlank() }
            ?: return null
        // The extension found for a movie is passed as the quality, and a fixed User-Agent is
        // attached as a proxy request header.
        return Stream(
            "SelveMex",
            "SelveMex",
            null,
            streamUrl,
            null,
            null,
            StreamBehaviorHints(
                false,
                null,
                null,
                ProxyHeaders(
                    request = mapOf("User-Agent" to "IPTV Smarters/4.0"),
                    response = null,
                ),
            ),
            "SelveMex",
            null,
            quality = title,
        )
    }

    /**
     * Cold flow that emits exactly one state per collection, running the whole fetch again each
     * time it is collected.
     */
    fun streamsFlow(
        type: String,
        videoId: String,
        season: Int?,
        episode: Int?,
    ): Flow<CatalogState<List<Stream>>> = flow {
        // Any exception, including the typed account ones, becomes an ApiError whose status comes
        // from mapErrorToStatusCode.
        emit(
            runCatching<CatalogState<List<Stream>>> {
                CatalogSuccess(fetchStreams(type, videoId, season, episode))
            }.getOrElse {
                ApiError(code = mapErrorToStatusCode(it), message = it.message ?: "Vidora stream error")
            },
        )
    }

    /**
     * Same resolution as streamsFlow without season or episode, returned directly instead of
     * through a flow.
     */
    override suspend fun getStreams(
        contentType: String,
        videoId: String,
    ): CatalogState<List<Stream>> = runCatching<CatalogState<List<Stream>>> {
        CatalogSuccess(fetchStreams(contentType, videoId, null, null))
    }.getOrElse {
        ApiError(code = mapErrorToStatusCode(it), message = it.message ?: "Vidora stream error")
    }

    /**
     * Returns the stream whose host matches the source URL's host, falling back to the first
     * stream of the single-stream endpoint; every failure yields null.
     */
    suspend fun findStreamForHost(
        type: String,
        videoId: String,
        season: Int?,
        episode: Int?,
        sourceUrl: String?,
    ): Stream? = runCatching<Stream?> {
        // The content is treated as a series when a season or episode is given or the type is
        // "series" in any case.
        val isSeries = season != null || episode != null || type.equals("series", ignoreCase = true)
        val host = if (sourceUrl != null) {
            // A malformed or relative source URL gives no host, which skips the host match
            // entirely.
            runCatching { URI(sourceUrl.trim()).host }.getOrNull()
        } else {
            null
        }
        if (host != null && !host.isBlank()) {
            // These endpoints are called with 1 here, while fetchStreams passes null.
            val response = if (isSeries) api.getEpisodeStreams(videoId, 1) else api.getContentStreams(videoId, 1)
            if (response.isSuccessful) {
                val candidates = response.body().orEmpty().map { it.toStream() }
                val annotated = annotateStreams(candidates, type, videoId)
                // Prefer the stream served from the same host as the source URL.
                val sameHost = annotated.firstOrNull { stream ->
                    val url = stream.url?.trim()
                    if (url == null || url.isBlank()) {
                        false
                    } else {
                        val streamHost = runCatching { URI(url).host }.getOrNull()
                        streamHost.equals(host, ignoreCase = true)
                    }
                }
                // Host match is case-insensitive; with no match the single-stream endpoint is
                // tried next.
                if (sameHost != null) return@runCatching sameHost
            }
        }
        val response = if (isSeries) api.getEpisodeStream(videoId, 1) else api.getContentStream(videoId, 1)
        if (!response.isSuccessful) return@runCatching null
        val streams = response.body()?.let { listOf(it.toStream()) } ?: emptyList()
        val stream = annotateStreams(streams, type, videoId).firstOrNull()
        // A stream still blank after annotation counts as not found.
        if (stream != null && !stream.url.isNullOrBlank()) stream else null
    }.getOrNull()

    /**
     * The credential-built stream takes priority; otherwise the list is used when non-empty after
     * preparation and annotation, else the single-stream endpoint.
     */
    private suspend fun fetchStreams(
        contentType: String,
        videoId: String,
        season: Int?,
        episode: Int?,
    ): List<Stream> {
        buildFallbackStream(contentType, videoId, season, episode)?.let { return listOf(it) }

        val isSeries = season != null || episode != null || contentType.equals("series", ignoreCase = true)
        // A failed list response only throws when its body is recognised; an unrecognised failure
        // falls through to the single-stream call.
        val listResponse = if (isSeries) api.getEpisodeStreams(videoId, null) else api.getContentStreams(videoId, null)
        if (listResponse.isSuccessful) {
            val candidates = listResponse.body().orEmpty().map { it.toStream() }
            val prepared = prepareStreams(candidates, contentType, videoId, season, episode)
            val annotated = annotateStreams(prepared, contentType, videoId)
            if (annotated.isNotEmpty()) return annotated
        } else {
            throwIfKnownError(listResponse)
        }
        // Fall back to the single-stream endpoint.
        val response = if (isSeries) api.getEpisodeStream(videoId, null) else api.getContentStream(videoId, null)
        // A failed single-stream response throws either a typed exception or a plain HTTP code
        // message, so this path never returns an empty list on failure.
        if (!response.isSuccessful) {
            throwIfKnownError(response)
            throw IllegalStateException("HTTP ${response.code()}")
        }
        val stream = response.body()?.let { listOf(it.toStream()) } ?: emptyList()
        val preparedSingle = prepareStreams(stream, contentType, videoId, season, episode)
        return annotateStreams(preparedSingle, contentType, videoId)
    }

    /**
     * For live channels, replaces blank stream URLs and the backend's own content-stream
     * URLs with the channel's direct URL when one is known.
     */
    private suspend fun annotateStreams(
        streams: List<Stream>,
        contentType: String,
        videoId: String,
    ): List<Stream> {
        // Only the types tv, channel and live-tv, after trimming and lowercasing, are rewritten;
        // all others pass through unchanged.
        val normalizedType = contentType.trim().lowercase(Locale.ROOT)
        if (normalizedType != "tv" && normalizedType != "channel" && normalizedType != "live-tv") return streams
        if (streams.isEmpty()) return streams

        var channelUrlResolved = false
        var channelUrl: String? = null

        // Looks the channel URL up at most once per call.
        suspend fun resolveUrlOrNull(): String? {
            // Caches a null result too, so a failed lookup is not retried for the remaining
            // streams.
            if (channelUrlResolved) return channelUrl
            channelUrlResolved = true
            channelUrl = try {
                lookupChannelName(videoId)?.let { name -> normalizeUrl(name) }?.takeIf { it.isNotBlank() }
            } catch (_: Throwable) {
                null
            }
            return channelUrl
        }

        return streams.map { stream ->
            val url = stream.url?.trim() ?: ""
            // A stream needs the channel URL when its URL is blank or points at the backend's
            // content stream for this id.
            val needsChannelUrl = if (url.isBlank()) {
                true
            } else {
                val lower = url.trim().lowercase(Locale.ROOT)
                if (lower.isBlank()) {
                    false
                } else {
                    // The id is regex-quoted so characters such as dots match literally; with id
                    // 42, a URL ending in /content/42/stream?x=1 matches.
                    val idPattern = Pattern.quote(videoId.lowercase(Locale.ROOT))
                    Regex(".*/content/$idPattern/stream(?:[?#].*)?$").containsMatchIn(lower)
                }
            }
            if (needsChannelUrl) {
                val resolved = resolveUrlOrNull()
                // Without a usable channel URL the stream is kept as it was.
                if (resolved != null && !resolved.isBlank()) stream.copy(url = resolved) else stream
            } else {
                stream
            }
        }
    }

    /**
     * Fills blank stream URLs using credentials parsed from the stored session, and only when the
     * session is an Xtream source.
     */
    private suspend fun prepareStreams(
        streams: List<Stream>,
        type: String,
        videoId: String,
        season: Int?,
        episode: Int?,
    ): List<Stream> {
        if (streams.isEmpty()) return streams
        // Reads the current session once from the stored flow.
        val session = authStore.localRepository.first()
        if (!session.isXuiSource) return streams

        // Unparsable credentials leave every stream unchanged.
        val creds = parseCredentials(session.xuiUrl) ?: return streams
        val title = fetchItemTitle(creds, type, videoId, season, episode)

        return streams.map { stream ->
            if (!stream.url?.trim().isNullOrBlank()) return@map stream
            val repaired = buildStreamUrl(creds, type, videoId, season, episode, title)
                .takeIf(String::isNotBlank)
                ?: return@map stream

            val behaviorHints = stream.behaviorHints ?: StreamBehaviorHints(false, null, null, null)
            val proxyHeaders = behaviorHints.proxyHeaders
            val requestHeaders = proxyHeaders?.request.orEmpty()
            // An existing User-Agent of any case is kept; only a missing one is added.
            val hasUserAgent = requestHeaders.keys.any { it.equals("User-Agent", ignoreCase = true) }
            val mergedHeaders = if (hasUserAgent) {
                requestHeaders
            } else {
                requestHeaders + ("User-Agent" to "IPTV Smarters/4.0")
            }

            // Existing quality wins over the looked-up extension, and response proxy headers are
            // carried over.
            stream.copy(
                url = repaired,
                quality = stream.quality ?: title,
                behaviorHints = behaviorHints.copy(
                    proxyHeaders = ProxyHeaders(
                        request = mergedHeaders,
                        response = proxyHeaders?.response,
                    ),
                ),
            )
        }
    }
}
