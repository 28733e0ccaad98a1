/*
 * Connects PlayerViewModel to a playback reporter and an error-report sink through extension
 * functions. applyStatsState turns reporting on or off, starting a reporter session only when the
 * series and vod id pair changes and resuming otherwise. updatePlaybackPosition feeds positions to
 * the reporter, and resetStats clears the session key so the next enable starts a new session.
 * Errors flow through sendErrorReport, which derives the same ids and passes the report to a
 * deduplicator. Every reporter call runs inside runCatching, and failures are logged rather than
 * thrown.
 */
package app.player2

import android.os.Build
import androidx.media3.common.PlaybackException
import app.broadcast.ResultKt.logError
import app.net.PlaybackErrorReport
import app.player2.PlayerErrors.describeError
import app.player2.PlayerErrors.findInvalidResponseCause
import me.PlaybackFlags

/**
 * Playback stats / errors reporting.
 */

fun PlayerViewModel2.applyStatsState(enable: Boolean) {
    // The flag is set before the guarded block, so it changes even if the reporter call fails.
    PlaybackFlags.reporting = enable
    runCatching {
        if (enable) {
            val ids = if (isLiveTv) {
                Pair(currentVideoId?.toLongOrNull(), null)
            } else {
                // contentId acts as the series id. currentVideoId becomes the vod id only if it differs
                // from contentId both as text and as a number, so "12" with "12" and "12" with
                // "012" both give a null vod id.
                val seriesId = contentId?.toLongOrNull()
                val vodId = currentVideoId
                    ?.takeUnless { it == contentId }
                    ?.toLongOrNull()
                    ?.takeUnless { it == seriesId }
                Pair(seriesId, vodId)
            }
            val (seriesId, vodId) = ids
            if (seriesId != null) {
                // The key looks like "12:null" when there is no vod id, so a new vod id under the
                // same series starts a new session.
                val sessionKey = "$seriesId:$vodId"
                if (sessionKey != lastSessionKey) {
                    lastSessionKey = sessionKey
                    playbackReporter.startPlayback(seriesId, vodId)
                } else {
                    // Same session — resume
                    playbackReporter.resume()
                }
            }
        } else {
            val reporter = playbackReporter
            // Locking on the reporter changes paused and tickCount together for any code that also
            // synchronizes on it, and nothing changes if it is already paused.
            synchronized(reporter) {
                if (!reporter.paused) {
                    reporter.paused = true
                    reporter.tickCount = 0
                }
            }
        }
    }.onFailure(::logError)
}

fun PlayerViewModel2.updatePlaybackPosition(positionMs: Long) = runCatching {
    val reporter = playbackReporter
    synchronized(reporter) {
        // Integer division truncates, so 61999 ms is stored as 61 s.
        reporter.positionSeconds = positionMs / 1000L
    }
}.onFailure(::logError).getOrDefault(Unit)

fun PlayerViewModel2.sendErrorReport(
    errorCode: String,
    errorMessage: String?,
    diagnosticMessage: String?,
    responseCode: Int?,
) {
    runCatching {
        // Unlike applyStatsState, TV errors carry no ids at all.
        val seriesId = if (!isLiveTv) contentId?.toLongOrNull() else null
        val vodId = if (!isLiveTv) {
            currentVideoId
                ?.takeUnless { it == contentId }
                ?.toLongOrNull()
                ?.takeUnless { it == seriesId }
        } else {
            null
        }

        val fullErrorMessage = if (isLiveTv) {
            // TV messages are prefixed with "live: " and the backdrop value, then joined with " |
            // ", and the message is cut to 500 characters below.
            listOfNotNull("live: " + (backdrop ?: ""), errorMessage).joinToString(" | ")
        } else {
            errorMessage
        }

        errorReportDeduplicator.reportIfNew(
            PlaybackErrorReport(
                errorCode = errorCode,
                contentId = seriesId,
                episodeId = vodId,
                httpStatus = responseCode,
                message = fullErrorMessage?.take(500),
                engine = if (isMpvPlayback()) "mpv" else "media3",
                recoveryStep = diagnosticMessage,
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            ),
        )
    }.onFailure(::logError)
}

fun PlayerViewModel2.resetStats() {
    PlaybackFlags.reporting = false
    // With the key cleared, the next enable for the same ids calls startPlayback rather than
    // resume.
    lastSessionKey = null
    runCatching { playbackReporter.stop() }.onFailure(::logError)
}

fun PlayerViewModel2.reportPlaybackError(error: PlaybackException, diagnosticMessage: String?) {
    // The response code is null when no invalid-response cause is found in the error.
    val responseCode = findInvalidResponseCause(error)?.responseCode
    sendErrorReport(
        errorCode = error.errorCodeName,
        errorMessage = describeError(error),
        diagnosticMessage = diagnosticMessage,
        responseCode = responseCode,
    )
}
