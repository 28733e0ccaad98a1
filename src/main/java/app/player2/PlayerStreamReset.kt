/*
 * The resets PlayerActions runs when a chosen stream replaces the playing one: the position and
 * recovery state of the old stream, and what was known about its tracks.
 */
package app.player2

/** The new stream starts from its beginning, with its full recovery budget and no pending seek. */
internal fun PlayerViewModel2.resetPlaybackForNewStream() {
    resumePositionMs = 0L
    maxDuration = 0L
    pendingSeekPositionMs = null
    streamEnded = false
    PlaybackRecovery.reset(this)
}

/** Nothing of the old stream's tracks carries over: they are read again from the new stream. */
internal fun PlayerViewModel2.resetTrackState() {
    tracksReady = false
    hasAppliedTrackPreferences = false
    pendingTrackIndex = null
    selectedVideoIndex = null
    cachedVideoTracks = emptyList()
    audioTrackCount = 0
    subtitleTrackCount = 0
    ssaCheckDone = false
    hasSsaSubtitle = false
}
