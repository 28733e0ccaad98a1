/*
 * Resolves a content id into a StreamSession that the playback controller publishes through
 * session, and tracks whether a session refresh has been requested. PlaybackController calls
 * fetchStreamSession, routes refresh requests to markRefreshRequested and hands each applied
 * session to the _session flow, so observers only see values the controller chose to apply. A
 * locally stored account session skips the network call; otherwise the API response is turned into
 * request headers and DRM settings.
 */
package app.player2

import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.AuthHeaders
import app.account.AuthManager
import app.account.AlsaRioApiService
import app.account.buildStreamUrl
import app.stream.StreamHelpers.streamHeaders as buildStremHeaders
import app.playback.PlaybackController
import app.stream.parseChannelOfflineError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StreamViewModel(
    private val api: AlsaRioApiService,
    private val authStore: AuthManager,
    private val sessionRefreshService: AccountRepository
) : ViewModel() {

    var streamJob: Job? = null

    private val _session = MutableStateFlow<StreamSession?>(null)
    val session: StateFlow<StreamSession?> = _session.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private var pendingRequestId: Long? = null

    /**
     * Every error is reported, time is wall-clock milliseconds, and the dispatched callback does
     * nothing here.
     */
    private val playbackController = PlaybackController(
        clock = { System.currentTimeMillis() },
        fetchSession = ::fetchStreamSession,
        onMarkRequested = { markRefreshRequested() },
        onMarkDispatched = { },
        onSessionApplied = { session: StreamSession? ->
            _session.value = session
        },
        shouldReportErrors = { true }
    )

    override fun onCleared() {
        // runCatching swallows any failure from cancel so clearing the view model cannot throw.
        pendingRequestId?.let {
            pendingRequestId = null
            runCatching { playbackController.cancel() }
        }
    }

    fun markRefreshRequested() {
        _isRefreshing.value = true
    }

    /**
     * Returns null for an offline channel or an empty body, throws on other HTTP failures, and
     * builds a full session with headers and DRM only from a successful response.
     */
    private suspend fun fetchStreamSession(contentId: String): StreamSession? {
        val local = sessionRefreshService.checkSessionStatus()
        // When the account check yields a session, the URL is built locally from the tv type and
        // content id alone, so title, headers, subtitles and DRM are not set.
        if (local != null) {
            val url = buildStreamUrl(local, "tv", contentId, null, null, null)
            return StreamSession(contentId = contentId, streamUrl = url)
        }

        val response = api.getContentStream(contentId, null)
        if (!response.isSuccessful) {
            val errorBody = runCatching { response.errorBody()?.string() }.getOrNull()
            if (parseChannelOfflineError(response.code(), errorBody) != null) {
                return null
            }
            // A recognised HTTP error also flags a refresh, but the request still fails through
            // the throw below.
            val error = ErrorHandler.parseHttpError(response.code(), errorBody)
            if (error != null) {
                markRefreshRequested()
            }
            throw IllegalStateException("HTTP ${response.code()}")
        }

        val dto = response.body() ?: return null
        AuthHeaders.trackStreamHost(dto)
        val headers = buildStremHeaders(dto.origin, dto.userAgent, dto.referer, dto.customHeaders)
        val drmConfiguration = buildDrmConfig(
            drmType = dto.drmType,
            drmLicense = dto.licenseServerUrl,
            drmHeaders = dto.drmHeaders,
            drmKeysJson = dto.drmKeysExo,
            drmKeysHex = dto.drmKeys
        )
        return StreamSession(
            contentId = contentId,
            title = dto.title,
            streamUrl = dto.streamUrl,
            headers = headers ?: emptyMap(),
            subtitleUrl = dto.subtitleUrl,
            drmConfiguration = drmConfiguration
        )
    }
}
