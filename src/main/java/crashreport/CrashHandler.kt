/*
 * Saves a report for each uncaught exception into the given directory, then passes the same thread
 * and throwable to the earlier handler, or prints the trace when there was none.
 */
package crashreport

import java.io.File

/** Writes a crash report for an uncaught exception, then hands it on to the previous handler. */
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val directory: File,
    private val appInfo: CrashAppInfo,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Failures while writing are swallowed, so the earlier handler still runs.
        runCatching {
            CrashReporter.writeExceptionReport(
                crashDirectory = directory,
                appInfo = appInfo,
                threadName = t.name,
                throwable = e,
                occurredAtEpochMillis = System.currentTimeMillis(),
            )
        }

        defaultHandler?.uncaughtException(t, e) ?: e.printStackTrace()
    }
}
