/*
 * One earlier exit of this app's process, as the Application reads it from ActivityManager's exit
 * history and CrashReporter turns it into a report: why it ended, when, the process name, the
 * system's description and status, the trace bytes (an ANR dump or a native tombstone) and the
 * state summary the process had set.
 */
package crashreport

/** The exit kinds that are reported; kind is the report's "kind" field. */
enum class ExitReason(val kind: String) {
    ANR("anr"),
    NATIVE("native_crash"),
}

class ProcessExitRecord(
    val reason: ExitReason,
    val timestampMs: Long,
    val processName: String?,
    val description: String?,
    val status: Int,
    val nativeTombstone: ByteArray?,
    val appMarker: ByteArray?,
)
