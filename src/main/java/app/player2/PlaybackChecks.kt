/*
 * The checks and the in-place restart the mpv engine's end-of-file handler (DelayedPlayerAction)
 * runs: whether its session still plays on mpv, whether an item is the one the view model plays now, and loading the current stream into
 * the engine again where it stopped.
 */
package app.player2

import dev.jdtech.mpv.MPVLib

object PlaybackChecks {
    /** The session is not released and still plays on the mpv engine. */
    @JvmStatic
    fun isActive(viewModel: PlayerViewModel2): Boolean = !viewModel.isReleased && PlayerUtils.isExternalEngine(viewModel)

    /** [item] (a video id) is set and is the video the view model plays now. */
    @JvmStatic
    fun matchesCurrent(viewModel: PlayerViewModel2, item: String?): Boolean =
        item != null && item == viewModel.currentVideoId

    /**
     * Loads the current stream into the session's mpv engine again, from [startPositionMs] (else
     * the last position the state holds), with [headers] (else the view model's request headers).
     * False when there is no engine, no URL or the session is released; [force] also restarts a
     * stream that has already ended.
     */
    @JvmStatic
    fun attemptStart(viewModel: PlayerViewModel2, force: Boolean, startPositionMs: Long?, headers: Map<String, String>?): Boolean {
        val flags = viewModel.activeFlags ?: return false
        if (viewModel.isReleased || viewModel.playbackUrl.isBlank()) return false
        if (viewModel.streamEnded && !force) return false
        val position = startPositionMs ?: viewModel.uiState.value.positionMs
        MPVLib.setOptionString("start", if (position > 0L) (position / 1000.0).toString() else "none")
        flags.loadFile(viewModel.playbackUrl, headers ?: viewModel.requestHeaders)
        return true
    }
}
