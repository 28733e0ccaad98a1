/*
 * Recovers stalled video for PlayerViewModel2. One function polls every 250 ms while the given
 * player is still the current one and pauses and seeks slightly forward when video frames stop
 * arriving behind the playback position. Before each seek it records the repair in the shared
 * fields and marks it pending, and a launched completeStallRepair finishes that attempt. The
 * second function retries resumeAfterBuffering after a fixed wait if a recovery is still pending.
 */
package app.player2

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polls while [player] stays attached and nudges playback forward when video frames lag behind.
internal suspend fun PlayerViewModel2.watchVideoStalls(player: ExoPlayer) {
    // The check is by identity, so the loop ends as soon as exoPlayer is replaced or cleared.
    while (exoPlayer === player) {
        delay(250L)
        if (!player.isPlaying || player.playbackState != Player.STATE_READY || !avSyncEnabled) continue
        val frameTime = lastFrameTime
        val frameSeek = lastRepairSeekMs
        // Both values must be positive, which means a frame time and a reference seek position
        // have been recorded.
        if (frameTime <= 0L || frameSeek <= 0L) continue
        val now = SystemClock.elapsedRealtime()
        // At most one repair check runs every 1.5 s, even though polling runs every 250 ms.
        if (now - lastRepairCheckMs < 1500L) continue
        val position = player.currentPosition.coerceAtLeast(0L)
        val frameGapMs = now - frameTime
        val rendererSeekMs = position - frameSeek
        val bufferedMs = (player.bufferedPosition - position).coerceAtLeast(0L)
        // For example, now 10000 and last frame 9200 give a gap of 800; position 5000 and
        // reference 4500 give a lag of 500; both limits pass.
        if (frameGapMs < 500L || rendererSeekMs < 350L) continue
        // Stalls of 3 s or more on non-adaptive streams go to reportStall, and the seek is skipped
        // when that call returns true.
        if (frameGapMs >= 3000L &&
            !isAdaptiveStream(decodedUrl, resolvedUrl) &&
            reportStall("video-frame-stall", position, "frameGap=${frameGapMs}ms videoLag=${rendererSeekMs}ms")
        ) continue
        // Seeking without at least 200 ms buffered ahead would only cause rebuffering.
        if (bufferedMs < 200L) continue
        lastRepairCheckMs = now
        val attempt = ++repairCount
        val duration = player.duration
        val durationMs = if (duration > 0L && duration != C.TIME_UNSET) duration else null
        // For example, position 5000 seeks to 5080; with a known duration of 5050, the target is
        // clamped to 5049.
        val seekTo = (position + 80L).let { if (durationMs != null) it.coerceAtMost(durationMs - 1L) else it }
            .coerceAtLeast(0L)
        lastFrameTime = now
        lastRepairSeekMs = seekTo
        repairPending = true
        Log.w("PlayerViewModel", "AV_SYNC repair: video stalled frameGap=${frameGapMs}ms videoLag=${rendererSeekMs}ms bufferAhead=${bufferedMs}ms seekTo=${seekTo}ms")
        // Playback is paused before the seek; completeStallRepair then handles this numbered
        // attempt.
        player.playWhenReady = false
        player.seekTo(seekTo)
        scope.launch { completeStallRepair(attempt, player) }
    }
}

internal suspend fun PlayerViewModel2.recoverAfterDelay(player: ExoPlayer) {
    delay(7000L)
    // After 7 s, playback resumes only if the recovery has not already been completed or
    // cancelled.
    if (recoveryPending) resumeAfterBuffering(player)
}
