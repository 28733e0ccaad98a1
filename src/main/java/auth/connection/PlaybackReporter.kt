/*
 * Tracks one current title and reports its state as JSON events: startPlayback sends playing and
 * starts a repeating heartbeat, stop sends stopped, resume restarts reporting, and clearIfContent
 * drops the title without sending anything. startPlayback, stop, resume and each heartbeat tick
 * lock on the reporter, so their state changes never interleave. Bodies are built under that lock
 * but delivered later on a scheduler thread shared by all reporters, which also runs the
 * heartbeats, so every send and tick from any instance happens one at a time.
 */
package auth.connection

import app.net.HttpBodyReader
import app.serialization.JsonObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * Reports the currently-playing title.
 * A background heartbeat repeats the report every [heartbeatMillis] while
 * playback continues, and a `stopped` is sent when it ends.
 */
class PlaybackReporter internal constructor(
    private val onLease: () -> Unit,
    private val onRevoke: () -> Unit,
    private val onPause: (ConnectionLimit) -> Unit,
    private val onResume: (ConnectionLimit) -> Unit,
    private val onStop: (ConnectionLimit) -> Unit,
    private val onError: () -> Unit,
) {
    private val executor = SCHEDULER
    private val eventSink = HttpBodyReader.primaryClient
    private val onSent: () -> Unit = {}
    private val onFailed: () -> Unit = {}
    private val platform = "tv"
    private val appVersion: String? = "2.7.17"
    private val heartbeatMillis = 60_000L

    private var contentId: Long? = null
    private var episodeId: Long? = null
    private var positionSeconds: Long? = null
    private var stopped = false
    private var paused = false
    // While set, heartbeats report `paused` instead of `playing`.
    private var pendingPause = false
    // Number of heartbeat ticks that fired while paused.
    private var pauseTicks = 0
    private var heartbeatFuture: ScheduledFuture<*>? = null
    private var active = true

    /** Open (or switch to) a new title, reporting `playing` and starting its heartbeat. */
    fun startPlayback(contentId: Long, episodeId: Long?) {
        synchronized(this) {
            // Previous values are read before being overwritten: switching from title 5 to 9 sends
            // stopped for 5 with its old episode, while restarting title 5 sends no stopped, only
            // a fresh playing.
            val previous = this.contentId
            val previousEpisode = this.episodeId

            if (previous != null && previous != contentId) {
                sendEvent("stopped", previous, previousEpisode, null)
            }
            cancelHeartbeat()

            this.contentId = contentId
            this.episodeId = episodeId
            positionSeconds = null
            stopped = false
            paused = false
            pendingPause = false
            pauseTicks = 0
            active = true
            sendEvent("playing", contentId, episodeId, null)
            scheduleHeartbeat()
        }
    }

    /** Report `stopped` for the current title and end its heartbeat. */
    fun stop() {
        synchronized(this) {
            // With no current title, stop does nothing and sends no event.
            val target = contentId ?: return
            cancelHeartbeat()
            sendEvent("stopped", target, episodeId, positionSeconds)
            contentId = null
            episodeId = null
            positionSeconds = null
            pendingPause = false
        }
    }

    /** Resume reporting; restarts the heartbeat if the title was paused or has none running. */
    fun resume() {
        synchronized(this) {
            val target = contentId ?: return
            val resumedFromTimedOut = pendingPause
            pendingPause = false
            pauseTicks = 0
            // Reporting restarts only when a pause was pending or no heartbeat is running, for
            // example after the pause grace ran out or scheduling failed; otherwise the running
            // heartbeat is left as it is.
            if (active && (resumedFromTimedOut || heartbeatFuture == null)) {
                sendEvent("playing", target, episodeId, positionSeconds)
                scheduleHeartbeat()
            }
        }
    }

    // -- internals ----------------------------------------------------------

    private fun scheduleHeartbeat() {
        val millis = heartbeatMillis
        cancelHeartbeat()
        // The first tick comes one interval after scheduling, and each later one that long after
        // the previous tick finishes; if scheduling throws, the future stays null, which lets
        // resume try again.
        heartbeatFuture = runCatching {
            executor.scheduleWithFixedDelay({ heartbeat() }, millis, millis, TimeUnit.MILLISECONDS)
        }.getOrNull()
    }

    /** One heartbeat tick: reports the current state, and ends a pause that has lasted too long. */
    private fun heartbeat() {
        synchronized(this) {
            val target = contentId ?: return
            if (pendingPause) {
                // pauseTicks counts from one: with a 60,000 ms interval and a 1,800,000 ms grace,
                // ticks 1 through 30 report paused, since 30 × 60,000 is not greater, and tick 31
                // cancels the heartbeat without sending.
                if (++pauseTicks * heartbeatMillis > BACKGROUND_PAUSE_GRACE_MILLIS) {
                    cancelHeartbeat()
                    return
                }
                sendEvent("paused", target, episodeId, positionSeconds)
                return
            }
            sendEvent("playing", target, episodeId, positionSeconds)
        }
    }

    private fun cancelHeartbeat() {
        // cancel(false) stops future ticks without interrupting one already running; clearing the
        // field marks that no heartbeat is scheduled.
        heartbeatFuture?.cancel(false)
        heartbeatFuture = null
    }

    /** Builds the event body and hands it to the executor for delivery. */
    private fun sendEvent(
        state: String,
        target: Long,
        episode: Long?,
        position: Long?,
    ) {
        // episode_id and position_seconds are added only when non-null, and app_version only when
        // set; for example, startPlayback(42, null) yields content_id 42, state playing and
        // platform tv, with neither optional field.
        val json = JsonObject()
        json.put("content_id", target)
        if (episode != null) {
            json.put("episode_id", episode)
        }
        json.put("state", state)
        if (position != null) {
            json.put("position_seconds", position)
        }
        json.put("platform", platform)
        val version = appVersion
        if (version != null) {
            json.put("app_version", version)
        }
        val body = json.toString()
        // The body string is fixed at this point, so later state changes do not alter it; delivery
        // happens asynchronously on the shared scheduler thread.
        executor.execute { eventSink.reportPlaybackEvent(this, target, body) }
    }

    /** Forgets the current title if it is [target]; true the first time this happens since it started. */
    fun clearIfContent(target: Long): Boolean {
        synchronized(this) {
            // stopped is reset only by startPlayback, so after startPlayback(7) the first
            // clearIfContent(7) returns true, and a second returns false because no title is current.
            if (contentId != target) return false
            cancelHeartbeat()
            contentId = null
            episodeId = null
            positionSeconds = null
            if (!stopped) {
                stopped = true
                return true
            }
            return false
        }
    }

    companion object {
        /**
         * A daemon thread, so pending heartbeats and deliveries never keep the JVM alive on their
         * own.
         */
        private val SCHEDULER: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
            ThreadFactory { runnable -> Thread(runnable, "playback-reporter").apply { isDaemon = true } },
        )

        // Heartbeats stop once a pause has lasted this long.
        private const val BACKGROUND_PAUSE_GRACE_MILLIS = 30 * 60_000L
    }
}
