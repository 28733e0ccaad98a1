/*
 * Loads stream sessions for StreamViewModel. A request marks the refresh as requested, fetches the
 * session of one content id and hands the result to onSessionApplied; a newer request or cancel
 * drops a fetch still running, so only the newest result is applied. A failed fetch applies
 * nothing and is logged when shouldReportErrors allows it.
 */
package app.playback

import app.player2.StreamSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class PlaybackController(
    private val clock: () -> Long,
    private val fetchSession: suspend (String) -> StreamSession?,
    private val onMarkRequested: () -> Unit,
    private val onMarkDispatched: () -> Unit,
    private val onSessionApplied: (StreamSession?) -> Unit,
    private val shouldReportErrors: () -> Boolean,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null

    /** When the running request was made, by [clock]; null while none runs. */
    var requestedAtMs: Long? = null
        private set

    fun request(contentId: String) {
        job?.cancel()
        onMarkRequested()
        requestedAtMs = clock()
        job = scope.launch {
            onMarkDispatched()
            val session = try {
                fetchSession(contentId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (shouldReportErrors()) Timber.e(e, "Stream session for %s failed", contentId)
                requestedAtMs = null
                return@launch
            }
            requestedAtMs = null
            onSessionApplied(session)
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
        requestedAtMs = null
    }
}
