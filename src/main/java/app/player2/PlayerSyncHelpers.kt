/*
 * Manages subtitle sync for PlayerViewModel2. Auto sync runs as a single job keyed by subtitleKey,
 * and each new start cancels the previous one. A request for a subtitle already synced with
 * results is skipped unless forced. A manual offset is computed from a cue time and the position
 * stored by snapshotPosition, written in microseconds to syncOffsetUs, and shown as a signed
 * label. The file also has a clock-style time formatter and a lazily built LocalDefaults.
 */
package app.player2

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.detail.DetailWatchAction
import app.ui3.LocalDefaults
import com.alsario.tvv3.domain.model.Subtitle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

// ── Subtitles ─────────────────────────────────────────────────────────

internal fun PlayerViewModel2.refreshAutoSync(force: Boolean) {
    val subtitle = mutableUiState.value.selectedSubtitle
    // With no subtitle selected, all sync results are cleared and a status message explains why.
    if (subtitle == null) {
        mutableUiState.update {
            it.copy(
                syncedSubtitles = emptyList(),
                syncPositionMs = null,
                autoSyncStatus = "Select an addon subtitle track to use Auto Sync.",
                isAutoSyncing = false,
                appliedSubtitleKey = null
            )
        }
        return
    }
    val key = subtitleKey(subtitle)
    // Without force, the same subtitle key with results already present needs no new run.
    if (!force && mutableUiState.value.appliedSubtitleKey == key && mutableUiState.value.syncedSubtitles.isNotEmpty()) return
    // The old job is cancelled first so two runs never write results at the same time.
    autoSyncJob?.cancel()
    autoSyncJob = scope.launch { runAutoSync(subtitle, key, force) }
}

internal fun PlayerViewModel2.checkAutoSync() {
    mutableUiState.update {
        it.copy(
            subtitleMenuVisible = false,
            showSubtitleList = false,
            showSyncEditor = false,
            showManualSync = false,
            autoSyncRequested = true,
            manualSyncApplied = false,
            syncLabel = null,
            autoSyncStatus = null,
            showCueList = false,
            showSyncHelp = false
        )
    }
    // All subtitle panels are closed before the non-forced run starts.
    refreshAutoSync(false)
}

internal fun PlayerViewModel2.forceAutoSync() { refreshAutoSync(true) }

internal fun PlayerViewModel2.resetAutoSyncState() {
    autoSyncJob?.cancel()
    autoSyncJob = null
    mutableUiState.update {
        it.copy(
            syncedSubtitles = emptyList(),
            syncPositionMs = null,
            syncLabel = null,
            autoSyncStatus = null,
            isAutoSyncing = false,
            appliedSubtitleKey = null
        )
    }
}

/**
 * Stops any running job and turns off the request without clearing the synced results, then
 * restarts polling.
 */
internal fun PlayerViewModel2.clearSubtitleSync() { autoSyncJob?.cancel(); autoSyncJob = null; mutableUiState.update { it.copy(autoSyncRequested = false, syncLabel = null) }; restartPollingJob() }

internal fun PlayerViewModel2.snapshotPosition() {
    // Without a player, the last known position is used instead.
    val position = player?.currentPosition ?: mutableUiState.value.positionMs
    mutableUiState.update { it.copy(syncPositionMs = position, syncLabel = null, autoSyncStatus = null) }
}

/**
 * Both id and url form the key, so a subtitle with the same id but a new url is synced again.
 */
internal fun subtitleKey(subtitle: Subtitle): String = "${subtitle.id}|${subtitle.url}"

// Aligns subtitles so the cue at [cueTimeMs] lines up with the remembered playback position.
internal fun PlayerViewModel2.applySyncOffset(cueTimeMs: Long) {
    // The position stored by snapshotPosition comes first, then the live player position; with
    // neither, nothing happens.
    val positionMs = mutableUiState.value.syncPositionMs ?: player?.currentPosition ?: return
    // For example, position 65000 and cue 60000 give 65000 - 60000 - 300 = 4700 ms; the result is
    // clamped to ±60 s.
    val target = (positionMs - cueTimeMs - 300L).toInt().coerceIn(-60_000, 60_000)
    syncOffsetUs.set(target * 1_000L)
    mutableUiState.update {
        // A target of 4700 gives "+4.700s", and -250 gives "-0.250s".
        val sign = if (target >= 0) "+" else "-"
        val absMs = abs(target)
        it.copy(
            subtitleMenuVisible = false,
            autoSyncRequested = false,
            manualSyncApplied = true,
            syncOffsetMs = target,
            syncLabel = "Sync applied: $sign${absMs / 1000}.${(absMs % 1000).toString().padStart(3, '0')}s",
            autoSyncStatus = null
        )
    }
    val player = player
    if (player != null) {
        val state = mutableUiState.value
        // Text tracks are disabled only when a subtitle is selected, and reenableTextTrack later
        // turns them back on.
        if (state.selectedSubtitle != null || state.selectedSubtitleIndex >= 0) {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
            scope.launch { reenableTextTrack(player) }
        }
    }
    restartSubtitleJob()
}

/**
 * One auto sync run: loads and parses the lines of [subtitle] into syncedSubtitles under [key]
 * (DetailWatchAction's subtitle-lines load), so a cue can be picked to sync against; [force]
 * clears the lines shown before.
 */
internal suspend fun PlayerViewModel2.runAutoSync(subtitle: Subtitle, key: String, force: Boolean) {
    DetailWatchAction(3, this, subtitle, key, force).run()
}

/**
 * Turns the text tracks back on that applySyncOffset turned off, so the renderer starts again
 * with no cue of the old offset buffered.
 */
internal fun reenableTextTrack(player: ExoPlayer) {
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build()
}

internal fun formatTime(value: Long): String {
    // Negative values count as zero; 3725000 gives "1:02:05", and 65000 gives "01:05".
    val seconds = (value / 1_000L).coerceAtLeast(0L)
    val hours = seconds / 3_600L
    val minutes = (seconds % 3_600L) / 60L
    val remainingSeconds = seconds % 60L
    return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, remainingSeconds) else "%02d:%02d".format(minutes, remainingSeconds)
}

/**
 * LocalDefaults' kind 16 HTTP client, built only when the value is first read.
 */
val defaultLazy = lazy(LocalDefaults(16))

/**
 * The facade Java callers read: the lazily built HTTP client above.
 */
object PlayerSyncHelpers {
    @JvmField
    val httpClient: Lazy<Any?> = defaultLazy
}
