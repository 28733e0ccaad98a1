/*
 * The playback-stats session of one player (PlayerViewModel2.playbackReporter), driven by
 * PlaybackTelemetry: startPlayback opens a session for a series and vod id pair, resume goes on
 * with the open one, the paused flag and tick count stop and restart its counting, positionSeconds
 * follows playback, stop closes it. Callers lock on the instance when they change paused and
 * tickCount together.
 */
package app.player2

import timber.log.Timber

class PlaybackReporter {
    var seriesId: Long? = null
        private set
    var vodId: Long? = null
        private set
    var paused: Boolean = true
    var tickCount: Int = 0
    var positionSeconds: Long = 0L

    @Synchronized
    fun startPlayback(seriesId: Long, vodId: Long?) {
        this.seriesId = seriesId
        this.vodId = vodId
        paused = false
        tickCount = 0
        positionSeconds = 0L
        Timber.d("Playback stats session %d:%s started", seriesId, vodId)
    }

    @Synchronized
    fun resume() {
        if (seriesId != null) paused = false
    }

    @Synchronized
    fun stop() {
        Timber.d("Playback stats session %s:%s stopped at %d s", seriesId, vodId, positionSeconds)
        seriesId = null
        vodId = null
        paused = true
        tickCount = 0
    }
}
