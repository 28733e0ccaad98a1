/*
 * Turns crash data into JSON report files in one directory and later uploads them. Uncaught
 * exceptions arrive through writeExceptionReport at crash time. ANR and tombstone exits arrive in
 * bulk through processNativeExits, which filters them against a stamp file and hands each one to
 * writeNativeReport. Both paths end in writeReport, which receives fields that are already
 * sanitized and length-capped, and prunes the directory to ten files. uploadPending reads the same
 * files through pendingReports and deletes each one once it is sent or will never be accepted.
 */
package crashreport

import a7.AdaptiveSpec
import app.stream.TombstoneParseService
import app.serialization.r_2
import qa.TextSanitizer
import app.net.HttpTransport
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.math.max

/**
 * Persists crash details as `crash-*.json` files - uncaught exceptions and, after the fact,
 * ANRs and native crashes reported as process exits - and uploads the pending files.
 */
object CrashReporter {
    @Volatile
    var enabled: Boolean = false

    /** Guards [installed]: the Application installs the crash handler once under this lock. */
    val lock = Any()

    @Volatile
    var installed: Boolean = false

    /** Pending crash report files, newest first. */
    fun pendingReports(directory: File): List<File> =
        directory.listFiles(CrashFileFilter())?.sortedByDescending { it.name } ?: emptyList()

    /**
     * Reports each process exit once. The stamp file keeps the highest exit timestamp handled so
     * far, only later exits are written, and they are written oldest first.
     */
    fun processNativeExits(
        crashDirectory: File,
        appInfo: CrashAppInfo,
        exits: List<ProcessExitRecord>,
    ) {
        val now = System.currentTimeMillis()
        val seenFile = File(crashDirectory, "process-exits-seen")
        // A missing or unreadable stamp counts as 0, so on the first run every exit inside the
        // 7-day window is reported.
        val lastSeen = runCatching {
            seenFile.readText().trim().toLong()
        }.getOrDefault(0L)

        // Only exits newer than the last processed one and at most 7 days old
        val newest = exits.filter { it.timestampMs > lastSeen && now - it.timestampMs <= 604_800_000L }
        // Each exit is written in its own runCatching, so one malformed exit does not stop the
        // rest. A failed exit is never retried, because the stamp still advances past it.
        for (exit in newest.sortedBy { it.timestampMs }) {
            runCatching {
                writeNativeReport(crashDirectory, appInfo, exit)
            }
        }

        // The stamp advances over all given exits, including those too old to report; e.g.
        // lastSeen 100 with exits at 90 and 250 gives 250.
        val newestStamp = max(lastSeen, exits.maxOfOrNull { it.timestampMs } ?: lastSeen)
        // Skips the disk write when nothing is newer, but on a first run with no exits the file is
        // still created and holds 0.
        if (newestStamp == lastSeen && seenFile.exists()) return

        runCatching {
            crashDirectory.mkdirs()
            seenFile.writeText(newestStamp.toString())
        }
    }

    /**
     * Maps a Linux signal number taken from the exit status to its name; any other value,
     * including 0, gives the generic label.
     */
    fun signalName(signal: Int): String = when (signal) {
        11 -> "SIGSEGV"
        31 -> "SIGSYS"
        4 -> "SIGILL"
        5 -> "SIGTRAP"
        6 -> "SIGABRT"
        7 -> "SIGBUS"
        8 -> "SIGFPE"
        else -> "NativeCrash"
    }

    /**
     * The innermost cause becomes the reported exception. Its message is sanitized and capped at
     * 1000 characters, and the trace at 32000.
     */
    fun writeExceptionReport(
        crashDirectory: File,
        appInfo: CrashAppInfo,
        threadName: String?,
        throwable: Throwable,
        occurredAtEpochMillis: Long,
    ) {
        crashDirectory.mkdirs()
        val seen = HashSet<Throwable>()
        var leaf = throwable
        // Walk down to the root cause, stopping on cause cycles
        while (true) {
            val cause = leaf.cause
            // Stops at a throwable with no cause, at one already visited, or at one that is its
            // own cause; for A caused by B caused by A, the loop visits A, then B, then stops back
            // at A.
            if (cause == null || !seen.add(leaf) || cause === leaf) break
            leaf = cause
        }
        // The root cause's trace comes first and the original throwable's trace follows the
        // marker. The 32000-character cap is applied after joining, so the outer trace is cut
        // first.
        val stackTrace = buildString {
            append(leaf.stackTraceToString())
            if (leaf !== throwable) {
                append("\n--- thrown as ---\n")
                append(throwable.stackTraceToString())
            }
        }
        writeReport(
            crashDirectory = crashDirectory,
            appInfo = appInfo,
            versionName = "2.7.17",
            versionCode = 2717L,
            exceptionType = leaf.javaClass.name,
            exceptionMessage = leaf.message
                ?.let { TextSanitizer.sanitize(it).take(1000) },
            stackTrace = TextSanitizer.sanitize(stackTrace).take(32000),
            thread = threadName?.take(80),
            occurredAtEpochMillis = occurredAtEpochMillis,
            kind = null,
        )
    }

    /** Uploads pending reports; returns how many were accepted. */
    fun uploadPending(directory: File, endpointUrl: String, authToken: String?): Int {
        // Files are sent newest first, one request each. A file is deleted on any 2xx, on an
        // unreadable or blank body, and on a 4xx other than 408 and 429; any other status stops
        // the loop and keeps the remaining files for the next call.
        var uploaded = 0
        for (file in pendingReports(directory)) {
            val body = runCatching { file.readText() }.getOrNull()
            if (body == null || body.isBlank()) {
                file.delete()
                continue
            }
            val status = HttpTransport.delegating.resolveIndex(endpointUrl, body, authToken)
            if (status in 200..299) {
                file.delete()
                uploaded++
                continue
            }
            // Stop on server errors, timeouts and rate limiting; other client errors won't succeed on retry
            if (status !in 400..499 || status == 408 || status == 429) break
            // Reaching this line means a client error that a retry will not fix, so the report is
            // dropped instead of being resent.
            file.delete()
        }
        return uploaded
    }

    /**
     * Builds one report from an exit. The version comes from its app marker bytes, and the exception
     * fields come from its trace bytes, parsed as an ANR dump or a tombstone; the description
     * fills whatever cannot be parsed.
     */
    private fun writeNativeReport(crashDirectory: File, appInfo: CrashAppInfo, exit: ProcessExitRecord) {
        val fallbackVersion = "2.7.17" to 2717L
        // The process state summary holds "versionName|versionCode" of the crashed build
        val ver = exit.appMarker?.let {
            // Splits at the last '|', so a name that contains '|' survives; e.g. "1.2|12" gives
            // ("1.2", 12), while "|12" or a non-numeric code falls back to this build's version.
            val decoded = String(it, Charsets.UTF_8)
            val sep = decoded.lastIndexOf('|')
            if (sep <= 0) return@let fallbackVersion
            val code = decoded.substring(sep + 1).toLongOrNull() ?: return@let fallbackVersion
            decoded.substring(0, sep) to code
        } ?: fallbackVersion

        val exceptionType: String
        val exceptionMessage: String?
        val stackTrace: String
        val thread: String?
        when (exit.reason) {
            ExitReason.ANR -> {
                exceptionType = "ANR"
                stackTrace = exit.nativeTombstone?.let { bytes ->
                    val text = String(bytes, Charsets.UTF_8)
                    val lines = text.lines()
                    // The main thread's block is found by its quoted name at the start of a
                    // trimmed line; without one, the whole dump up to 32000 characters is kept.
                    val start = lines.indexOfFirst { it.trim().startsWith("\"main\"") }
                    if (start < 0) {
                        text.take(32000)
                    } else {
                        // The main thread's section ends at the first blank line
                        val mainThread = ArrayList<String>()
                        var index = start
                        // Copies lines from the header down to, but not including, the first blank
                        // line or the end of the text.
                        while (index < lines.size && !lines[index].isBlank()) {
                            mainThread.add(lines[index])
                            index++
                        }
                        mainThread.joinToString("\n")
                    }
                } ?: exit.description ?: "ANR"
                thread = "main"
                exceptionMessage = exit.description
            }
            ExitReason.NATIVE -> {
                val trace = exit.nativeTombstone?.let { bytes ->
                    try {
                        // Any parse exception becomes null, so the branch below still writes a
                        // report from the exit record.
                        TombstoneParseService.parseCacheMetadata(AdaptiveSpec(bytes, 0, bytes.size))
                    } catch (e: Exception) {
                        null
                    }
                }
                if (trace != null) {
                    // Prefers the thread whose id equals crashedTid, otherwise the first one
                    // listed; with no threads at all, the trace falls back to the description.
                    val crashed = trace.threads.firstOrNull { it.id == trace.crashedTid } ?: trace.threads.firstOrNull()
                    val rawSignal = trace.signalInfo
                    // Without signal info, the name comes from the exit status; otherwise the
                    // signal code, when present, is appended in parentheses, e.g. name X with code
                    // Y gives "X (Y)".
                    exceptionType = if (rawSignal == null) signalName(exit.status) else if (rawSignal.signalCode.isNotEmpty()) {
                        "${rawSignal.signalName} (${rawSignal.signalCode})"
                    } else {
                        rawSignal.signalName
                    }
                    val fault = trace.abortMessage
                    // Priority: the abort message, then the fault address in hex, then the exit's
                    // description.
                    exceptionMessage = if (fault.isNotEmpty()) {
                        fault
                    } else if (rawSignal != null && rawSignal.hasFaultAddress) {
                        "fault addr 0x" + java.lang.Long.toHexString(rawSignal.faultAddress)
                    } else {
                        exit.description
                    }
                    stackTrace = crashed?.let { crashedThread ->
                        // Architectures 0 and 2 are the 32-bit ones
                        val is32Bit = trace.arch == 0 || trace.arch == 2
                        // The hex width follows the pointer size; e.g. pc 0x1a prints as 0000001a
                        // on 32-bit and 000000000000001a otherwise. Locale.ROOT keeps the digits
                        // ASCII whatever the device locale.
                        val width = if (is32Bit) "%08x" else "%016x"
                        crashedThread.frames.mapIndexed { index, frame ->
                            buildString {
                                append("#%02d pc ".format(Locale.ROOT, index))
                                append(width.format(Locale.ROOT, frame.pc))
                                append("  ")
                                append(frame.symbol)
                                if (frame.mapName.isNotEmpty()) {
                                    // The map and offset are appended only when the map name is
                                    // known.
                                    append(" (" + frame.mapName + "+" + frame.offset + ")")
                                }
                            }
                        }.joinToString("\n")
                    } ?: exit.description ?: "no tombstone"
                    thread = crashed?.name
                } else {
                    // A missing or unparseable tombstone leaves every field to come from the exit
                    // record itself.
                    exceptionType = signalName(exit.status)
                    stackTrace = exit.description ?: "no tombstone"
                    thread = exit.processName
                    exceptionMessage = exit.description
                }
            }
        }

        // The occurrence time is the exit's own timestamp, not the time of processing, and kind
        // comes from the exit type.
        writeReport(
            crashDirectory = crashDirectory,
            appInfo = appInfo,
            versionName = ver.first,
            versionCode = ver.second,
            exceptionType = exceptionType.take(200),
            exceptionMessage = exceptionMessage?.let { TextSanitizer.sanitize(it).take(1000) },
            stackTrace = TextSanitizer.sanitize(stackTrace).take(32000),
            thread = thread?.take(80),
            occurredAtEpochMillis = exit.timestampMs,
            kind = exit.reason.kind,
        )
    }

    /**
     * Writes one JSON file whose name embeds the occurrence time and eight random UUID characters,
     * so two reports from the same millisecond get distinct names. Message, thread and kind are
     * left out when null.
     */
    private fun writeReport(
        crashDirectory: File,
        appInfo: CrashAppInfo,
        versionName: String,
        versionCode: Long,
        exceptionType: String,
        exceptionMessage: String?,
        stackTrace: String,
        thread: String?,
        occurredAtEpochMillis: Long,
        kind: String?,
    ): File {
        // Created here as well, because processNativeExits calls writeNativeReport before it
        // creates the directory.
        crashDirectory.mkdirs()
        val obj = r_2()
        obj.u("app_type", appInfo.appType)
        obj.u("package_name", appInfo.packageName)
        obj.u("version_name", versionName)
        obj.t("version_code", versionCode)
        obj.u("platform", appInfo.platform)
        obj.u("os_version", appInfo.osVersion)
        obj.u("device_model", appInfo.deviceModel)
        obj.u("installation_id", appInfo.installationId)
        obj.u("exception_class", exceptionType)
        if (exceptionMessage != null) obj.u("message", exceptionMessage)
        obj.u("stack_trace", stackTrace)
        if (thread != null) obj.u("thread", thread)
        obj.t("occurred_at", occurredAtEpochMillis)
        if (kind != null) obj.u("kind", kind)
        val random = UUID.randomUUID().toString().take(8)
        val f = "crash-$occurredAtEpochMillis-$random.json"
        val file = File(crashDirectory, f)
        // Pruning runs after the write, so the new file counts toward the ten. An exit older than
        // ten kept reports can therefore be written and deleted at once.
        file.writeText(obj.toString())
        // Keep only the ten most recent pending reports
        pendingReports(crashDirectory).drop(10).forEach { it.delete() }
        return file
    }
}
