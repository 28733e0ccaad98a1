/*
 * Holds main-screen state and starts three coroutines on creation: one follows the welcome flag,
 * one fetches a server User-Agent while a token exists, and one looks for an update offer.
 * startUpdateDownload resolves the offer's URL, enqueues an APK through DownloadHelper and starts
 * polling DownloadManager on the main looper. Each poll turns byte counts into a percentage and a
 * phase in MainUiState. The download id, the last byte count with its timestamp, and the pending
 * runnable are shared by the poll loop, stall detection and stopProgressTracking.
 * dismissUpdateInfo and onCleared call stopProgressTracking to end the loop.
 */
package com.selvemex.tv.presentation

import android.app.DownloadManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import com.selvemex.tv.presentation.update.UpdateDownloadPhase
import config.ApiConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import download.DownloadHelper
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selvemex.tv.domain.repository.AuthRepository
import app.update.UpdateContextHolder
import com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase
import resource.onSuccess

/**
 * ViewModel for MainActivity
 * Handles first launch detection, User-Agent initialization and app updates
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val userPreferencesManager: UserPreferencesManager,
    private val tokenManager: TokenManager,
    val dynamicUserAgentManager: DynamicUserAgentManager,
    private val authRepository: AuthRepository,
    private val checkForUpdateUseCase: CheckForUpdateUseCase,
    private val updateManager: UpdateContextHolder,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * These mark the last time the byte count grew, measured in elapsed realtime;
     * currentRunningPhase measures a stall from these values.
     */
    private var lastDownloadedBytes: Long = 0L
    private var lastProgressAtMs: Long = 0L
    /**
     * Kept so stopProgressTracking can remove the pending poll from progressHandler.
     */
    private var progressRunnable: Runnable? = null

    internal val _uiState = MutableStateFlow(MainUiState(true, false, null, false, 0, UpdateDownloadPhase.IDLE))
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    /**
     * -1 means no download is tracked; stopProgressTracking sets it back to -1.
     */
    private var currentDownloadId: Long = -1
    /**
     * Polls run on the main looper, so their state writes happen on the same thread as UI
     * callbacks such as dismissUpdateInfo.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Each call only launches a coroutine in viewModelScope, so construction does not wait on
     * preferences, tokens or the network.
     */
    init {
        checkFirstLaunch()
        initializeUserAgent()
        checkForUpdates()
    }

    /**
     * Checks for new app updates
     */
    private fun checkForUpdates() {
        viewModelScope.launch {
            try {
                // A successful emission that offers an update replaces updateInfo. Failed results
                // and answers without an update leave the state unchanged.
                checkForUpdateUseCase().collect { result ->
                    result.onSuccess { versionInfo ->
                        if (versionInfo.hasUpdate) _uiState.value = _uiState.value.copy(updateInfo = versionInfo)
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Error checking for updates", e)
            }
        }
    }

    /**
     * Reports STALLED when the downloaded byte count has not grown for too long.
     */
    private fun currentRunningPhase(downloadedBytes: Long): UpdateDownloadPhase {
        // elapsedRealtime is monotonic, so wall-clock changes cannot fake or hide a stall.
        val now = SystemClock.elapsedRealtime()
        // With a 25000 ms timeout, suppose bytes stay at 4,000,000 from t=10000 to t=35000. That
        // poll gives 25000 >= 25000, so the phase is STALLED. Any growth resets the timer and
        // returns DOWNLOADING.
        if (downloadedBytes > lastDownloadedBytes) {
            lastDownloadedBytes = downloadedBytes
            lastProgressAtMs = now
            return UpdateDownloadPhase.DOWNLOADING
        }
        return if (now - lastProgressAtMs >= DOWNLOAD_STALL_TIMEOUT_MS) UpdateDownloadPhase.STALLED
        else UpdateDownloadPhase.DOWNLOADING
    }

    private fun resetDownloadProgressMarkers() {
        lastDownloadedBytes = 0L
        // Using now rather than 0 gives a new download the full timeout before it can be reported
        // stalled. A byte mark of 0 makes the first positive count count as growth.
        lastProgressAtMs = SystemClock.elapsedRealtime()
    }

    /**
     * Starts an in-app APK download using DownloadManager and tracks its progress.
     */
    fun startUpdateDownload(versionInfo: VersionCheckResponseDto) {
        viewModelScope.launch {
            // Reset before the first poll, so figures from an earlier download cannot trigger
            // STALLED at once.
            resetDownloadProgressMarkers()
            _uiState.update {
                it.copy(isDownloading = true, downloadProgress = 0, updateDownloadPhase = UpdateDownloadPhase.PREPARING)
            }

            val downloadHelper: DownloadHelper = UpdateContextHolder.downloadHelper
            val ctx = updateManager.context

            // Relative or scheme-less URLs are resolved against the API base URL
            var downloadUrl: String
            // A value such as "files/app.apk" has no scheme and no authority, so it is resolved
            // under the base URL as BASE_URL/files/app.apk. A value such as "//host/app.apk" has
            // its leading slashes removed and is then resolved under the base as well.
            if (versionInfo.downloadUrl.startsWith("http")) {
                downloadUrl = versionInfo.downloadUrl
            } else {
                downloadUrl = versionInfo.downloadUrl.trim()
                if (downloadUrl.isBlank()) {
                    downloadUrl = ApiConfig.BASE_URL
                } else if (!downloadUrl.startsWith("http", ignoreCase = true)) {
                    // If parsing fails, uri is null and the trimmed string is resolved unchanged.
                    val uri = runCatching { URI(downloadUrl) }.getOrNull()
                    if (uri != null && uri.isAbsolute) {
                        downloadUrl = uri.rawPath?.trimStart('/') ?: ""
                    } else if (uri?.rawAuthority != null || downloadUrl.startsWith("//")) {
                        downloadUrl = downloadUrl.removePrefix("//").trimStart('/')
                    }
                    downloadUrl = try {
                        // The base is forced to end in exactly one slash; without it, resolve
                        // would replace the base's last path segment instead of appending to it.
                        URI(ApiConfig.BASE_URL.trimEnd('/') + "/").resolve(downloadUrl).toString()
                    } catch (e: Exception) {
                        ApiConfig.BASE_URL.trimEnd('/') + "/" + downloadUrl.trimStart('/')
                    }
                }
            }

            // The returned id is the only filter the poll loop uses.
            currentDownloadId = downloadHelper.enqueueDownload(
                ctx,
                downloadUrl,
                "update.apk",
                versionInfo.fileHash
            )

            AppLogger.info(this, "Download started with ID: $currentDownloadId")
            // viewModelScope runs on the main dispatcher, so tracking starts from the main thread
            // once currentDownloadId is set.
            startProgressTracking()
        }
    }

    private fun startProgressTracking() {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        progressRunnable = object : Runnable {
            override fun run() {
                val query = DownloadManager.Query().setFilterById(currentDownloadId)
                val cursor = downloadManager.query(query)
                // An empty cursor, for example for id -1, changes no state and the poll repeats.
                if (cursor.moveToFirst()) {
                    // A failed download ends polling: the dialog shows the failure and offers the
                    // update again.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        // isDownloading goes false so the dialog's buttons respond again.
                        _uiState.update { it.copy(isDownloading = false, downloadProgress = 0, updateDownloadPhase = UpdateDownloadPhase.FAILED) }
                        cursor.close()
                        stopProgressTracking()
                        return
                    }
                    val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val bytesTotalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)
                    val bytesTotal = cursor.getLong(bytesTotalIndex)

                    // A total of zero or less leaves the state unchanged and polling continues.
                    if (bytesTotal > 0) {
                        // Multiplying before dividing keeps precision, and the result rounds down:
                        // 3,500,000 of 7,000,000 gives 50, and 99.9% shows as 99.
                        val progress = (bytesDownloaded * 100 / bytesTotal).toInt()
                        _uiState.value = _uiState.value.copy(
                            downloadProgress = progress,
                            updateDownloadPhase = currentRunningPhase(bytesDownloaded)
                        )

                        // Completion is detected from the byte ratio, not from a status column.
                        // updateInfo is kept and the phase returns to IDLE.
                        if (progress >= 100) {
                            _uiState.update { it.copy(isDownloading = false, updateDownloadPhase = UpdateDownloadPhase.IDLE) }
                            cursor.close()
                            stopProgressTracking()
                            return
                        }
                    }
                }
                cursor.close()
                // The runnable re-posts itself every 500 ms until a terminal branch returns or
                // stopProgressTracking removes it.
                progressHandler.postDelayed(this, DOWNLOAD_PROGRESS_POLL_MS)
            }
        }
        // The first poll is posted without delay.
        progressHandler.post(progressRunnable!!)
    }

    private fun stopProgressTracking() {
        progressRunnable?.let { progressHandler.removeCallbacks(it) }
        progressRunnable = null
        currentDownloadId = -1
        resetDownloadProgressMarkers()
    }

    /**
     * Checks if user has completed first launch setup
     */
    private fun checkFirstLaunch() {
        // collect does not end, so later changes to hasSeenWelcome also update isFirstLaunch.
        viewModelScope.launch {
            try {
                // Check if user has been on this screen before
                userPreferencesManager.userPreferences
                    .map { it.hasSeenWelcome }
                    .collect { hasSeenWelcome ->
                        _uiState.update {
                            // isInitialized becomes true on the first emission and stays true.
                            it.copy(isFirstLaunch = !hasSeenWelcome, isInitialized = true)
                        }

                        if (!hasSeenWelcome) {
                            AppLogger.info(this, "First launch detected, showing setup flow")
                        } else {
                            AppLogger.info(this, "Returning user, going to main app")
                        }
                    }
            } catch (e: Exception) {
                AppLogger.error(this, "Error checking first launch", e)
                // Mark as initialized on error, keeping the current first launch flag
                _uiState.update { it.copy(isInitialized = true) }
            }
        }
    }

    /**
     * Initializes dynamic User-Agent from server
     */
    private fun initializeUserAgent() {
        viewModelScope.launch {
            try {
                // Check if user is logged in before fetching dynamic User-Agent
                tokenManager.tokens.map { it.accessToken.isNotBlank() }.collect { isLoggedIn ->
                    if (isLoggedIn) {
                        dynamicUserAgentManager.fetchUserAgentFromServer()
                        AppLogger.info(this, "🔥 Dynamic User-Agent fetched from server")
                    } else {
                        AppLogger.info(this, "🔥 No active session, skipping dynamic User-Agent fetch")
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "🚨 Error initializing User-Agent", e)
            }
        }
    }

    /**
     * Marks first launch setup as completed
     */
    fun completeFirstLaunchSetup() {
        viewModelScope.launch {
            try {
                userPreferencesManager.setFirstLaunchCompleted()
                // This runs only if the write did not throw. The collector in checkFirstLaunch
                // also sees the persisted change.
                _uiState.update { it.copy(isFirstLaunch = false) }
                AppLogger.info(this, "First launch setup completed")
            } catch (e: Exception) {
                AppLogger.error(this, "Error completing first launch setup", e)
            }
        }
    }

    /**
     * Dismisses update info
     */
    fun dismissUpdateInfo() {
        // Stops polling first, so a queued poll cannot rewrite the download fields after they are
        // cleared.
        stopProgressTracking()
        _uiState.update {
            it.copy(
                updateInfo = null,
                isDownloading = false,
                downloadProgress = 0,
                updateDownloadPhase = UpdateDownloadPhase.IDLE
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the posted runnable so the main-looper handler no longer refers to this
        // ViewModel after it is cleared.
        stopProgressTracking()
    }

    private companion object {
        const val DOWNLOAD_PAUSED_POLL_MS = 1000L
        const val DOWNLOAD_PROGRESS_POLL_MS = 500L
        /**
         * A stall is reported after 25 s without byte growth, which is 50 polls at the 500 ms
         * interval.
         */
        const val DOWNLOAD_STALL_TIMEOUT_MS = 25000L
    }
}
