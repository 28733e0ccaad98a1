/*
 * Classifies Media3 playback failures, pulls readable text out of their cause chains, and runs
 * live-stream reconnection for a PlayerViewModel2. The retry check and the text helpers only read
 * the exception and its causes, while the reconnect path reads and writes state held on the view
 * model: reconnectJob, retryWindow, uiState and bufferJob. Before a reconnect is scheduled, the UI
 * is first switched to the buffering state. The caller's restart callback then runs on the main
 * dispatcher after the delay. resetReconnectState clears the view model's counters and buffer job
 * but leaves retryWindow alone.
 */
package app.player2

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import app.compat.CommonUtils
import com.selvemex.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlayerErrors {

    /**
     * The SSL check comes first, so an SSL failure is never retried even when its code appears in
     * the list below; any code not listed returns false.
     */
    fun isRetryableError(error: PlaybackException): Boolean {
        if (CommonUtils.isSslRelatedError(error)) {
            return false
        }
        return when (error.errorCode) {
            // An unspecified error is only retried when it comes from an illegal state or a null reference.
            PlaybackException.ERROR_CODE_UNSPECIFIED -> {
                val cause = error.cause
                cause is IllegalStateException || cause is NullPointerException
            }
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
            PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
            PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ->
                true
            else -> false
        }
    }

    /**
     * Walks the chain starting at error.cause, so the PlaybackException itself is never tested;
     * returns the first HTTP response-code exception found, or null when the chain ends without
     * one.
     */
    fun findInvalidResponseCause(
        error: PlaybackException
    ): HttpDataSource.InvalidResponseCodeException? {
        var cause: Throwable? = error.cause
        while (cause != null) {
            if (cause is HttpDataSource.InvalidResponseCodeException) {
                return cause
            }
            cause = cause.cause
        }
        return null
    }

    /**
     * Zeroes both counters and cancels and drops any pending buffer job; retryWindow is not
     * touched, so the attempt count used by tryReconnectLiveStream carries on.
     */
    fun resetReconnectState(viewModel: PlayerViewModel2) {
        viewModel.retryCount = 0
        viewModel.reconnectCount = 0
        viewModel.bufferingJob?.cancel()
        viewModel.bufferingJob = null
    }

    /**
     * Collects trimmed, non-blank messages from the error and every cause, skipping three generic
     * wrapper texts compared case-insensitively, and returns the outermost remaining one. Example:
     * "Source error" wrapping "Connection reset" gives "Connection reset"; a null error or an
     * all-generic chain gives null.
     */
    fun firstUsefulMessage(error: Throwable?): String? {
        val messages = ArrayList<String>()
        var current = error
        while (current != null) {
            val message = current.message
                ?.trim()
                ?.takeUnless(String::isBlank)
                ?.takeUnless { value ->
                    value.equals("Playback error", ignoreCase = true) ||
                        value.equals("Source error", ignoreCase = true) ||
                        value.equals("Unexpected runtime error", ignoreCase = true)
                }
            if (message != null) {
                messages += message
            }
            current = current.cause
        }
        return messages.firstOrNull()
    }

    fun messageOrDefault(default: String, error: Throwable): String {
        // If no specific message exists, the error's own raw message is used, even a generic one,
        // and default is used only when that is null or blank.
        return firstUsefulMessage(error) ?: error.message?.takeUnless(String::isBlank) ?: default
    }

    /**
     * Example: an error whose cause chain holds a 404 response exception gives the code name, then
     * " HTTP 404", then the localized message if it is not blank.
     */
    fun describeError(error: PlaybackException): String {
        val invalidResponse = findInvalidResponseCause(error)
        return buildString {
            append(error.errorCodeName)
            if (invalidResponse != null) {
                append(" HTTP ")
                append(invalidResponse.responseCode)
            }
            val localized = error.localizedMessage?.takeUnless(String::isBlank)
            if (localized != null) {
                append(' ')
                append(localized)
            }
        }
    }

    /**
     * Clears any error and the ended flag so a stale error is not shown over the buffering text;
     * update applies the copy atomically against other uiState writers.
     */
    fun showBufferingState(viewModel: PlayerViewModel2) {
        viewModel.mutableUiState.update {
            it.copy(
                isBuffering = true,
                isLoading = true,
                loadingText = viewModel.context.getString(R.string.player_loading_buffering),
                isEnded = false,
                error = null
            )
        }
    }

    /**
     * Reconnects a live stream that has ended.
     * Returns false when the stream is not eligible for reconnecting; otherwise true,
     * also when a reconnect is already running or the retry limit has been reached.
     */
    fun tryReconnectLiveStream(
        viewModel: PlayerViewModel2,
        delayMs: Long,
        startFromSavedPosition: () -> Unit
    ): Boolean {
        if (!viewModel.isLiveTv || viewModel.streamEnded) {
            return false
        }
        // An active reconnect or a set external-player preference counts as handled: the call
        // returns true without recording an attempt or starting another job.
        if (viewModel.reconnectJob?.isActive == true ||
            viewModel.mutableUiState.value.externalPlayerPreference != null
        ) {
            return true
        }
        val retryWindow = viewModel.retryWindow
        val now = SystemClock.elapsedRealtime()
        // Attempts less than 15 s apart are counted together; more than 5 of them stop reconnecting.
        val limitReached = synchronized(retryWindow) {
            // Example: attempts 2 with the last attempt 10 s ago gives 3, while a last attempt 20
            // s ago starts over at 1. Holding the lock makes the read, increment and write one
            // step.
            val attempt = if (retryWindow.attempts > 0 && now - retryWindow.lastAttemptAt < 15000L) {
                retryWindow.attempts + 1
            } else {
                1
            }
            retryWindow.attempts = attempt
            retryWindow.lastAttemptAt = now
            if (attempt > 5) {
                // Resetting to 0 means the next call starts a fresh count at 1.
                retryWindow.attempts = 0
                true
            } else {
                false
            }
        }
        // Turns loading off, shows the live-ended error and sends a report, yet still returns true
        // so the caller takes no other recovery path.
        if (limitReached) {
            viewModel.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    isEnded = false,
                    error = viewModel.context.getString(
                        R.string.player_error_live_stream_ended
                    )
                )
            }
            viewModel.sendErrorReport(
                "LIVE_STREAM_ENDED",
                null,
                "live_reconnect",
                null
            )
            return true
        }

        // Read again under the lock for logging; it equals the attempt just stored unless another
        // caller changed it in between.
        val reconnectAttempt = synchronized(retryWindow) { retryWindow.attempts }
        Log.w(
            "PlayerViewModel",
            "Live stream ended, reconnecting (attempt ${reconnectAttempt.toString()})"
        )
        showBufferingState(viewModel)
        // Keeping the job makes later calls return early at the isActive check until it finishes;
        // after delayMs the restart is skipped if the view model was released in the meantime.
        viewModel.reconnectJob = viewModel.scope.launch {
            delay(delayMs)
            if (!viewModel.isReleased && !viewModel.isLiveTv) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (viewModel.isReleased) {
                    return@withContext
                }
                viewModel.mutableUiState.update { it.copy(isBuffering = true) }
                startFromSavedPosition()
            }
        }
        return true
    }
}
