/*
 * Names the background threads of the reporting executors by kind. Kind 1 makes the daemon thread
 * on which ErrorReportDeduplicator sends playback error reports, so a pending send never keeps the
 * process alive.
 */
package auth.connection

import java.util.concurrent.ThreadFactory

class WorkerThreadFactory(val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = when (kind) {
        1 -> Thread(runnable, "playback-error-reporter").apply { isDaemon = true }
        else -> Thread(runnable).apply { isDaemon = true }
    }
}
