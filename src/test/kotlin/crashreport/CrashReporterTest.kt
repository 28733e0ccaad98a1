package crashreport

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CrashReporterTest {
    private val dir: File = Files.createTempDirectory("crash").toFile()
    private val appInfo = CrashAppInfo(packageName = "com.alsario.tvv3", osVersion = "15", deviceModel = "TV", installationId = "install-1")

    private fun reports(): List<JsonObject> =
        CrashReporter.pendingReports(dir).map { JsonParser.parseString(it.readText()).asJsonObject }

    @Test
    fun uncaughtExceptionIsSavedWithItsRootCauseSanitizedAndPassedOn() {
        var passedOn: Throwable? = null
        val handler = CrashHandler({ _, e -> passedOn = e }, dir, appInfo)
        val crash = RuntimeException("wrapper", IllegalStateException("401 for Bearer abc.def.ghi of bob@example.com"))

        handler.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, passedOn)
        val report = reports().single()
        assertEquals("java.lang.IllegalStateException", report["exception_class"].asString)
        assertEquals("401 for Bearer <redacted> of <email>", report["message"].asString)
        assertEquals("install-1", report["installation_id"].asString)
        assertTrue(report["stack_trace"].asString.contains("--- thrown as ---"))
    }

    @Test
    fun nativeExitIsReportedOnceFromItsTombstone() {
        val exit = ProcessExitRecord(
            reason = ExitReason.NATIVE,
            timestampMs = System.currentTimeMillis() - 1000,
            processName = "com.alsario.tvv3",
            description = "crash",
            status = 11,
            nativeTombstone = tombstone(),
            appMarker = "2.7.16|2716".toByteArray(),
        )

        CrashReporter.processNativeExits(dir, appInfo, listOf(exit))
        CrashReporter.processNativeExits(dir, appInfo, listOf(exit))

        val report = reports().single()
        assertEquals("SIGSEGV (SEGV_MAPERR)", report["exception_class"].asString)
        assertEquals("fault addr 0x10", report["message"].asString)
        assertEquals("#00 pc 000000000000abcd  crash_here (libapp.so+4096)", report["stack_trace"].asString)
        assertEquals("RenderThread", report["thread"].asString)
        assertEquals("2.7.16", report["version_name"].asString)
        assertEquals("native_crash", report["kind"].asString)
    }

    /** A tombstone of an arm64 process whose thread 7 crashed with SIGSEGV at address 0x10. */
    private fun tombstone(): ByteArray {
        fun message(write: CodedOutputStream.() -> Unit): ByteString {
            val bytes = ByteArrayOutputStream()
            CodedOutputStream.newInstance(bytes).apply { write(); flush() }
            return ByteString.copyFrom(bytes.toByteArray())
        }
        val frame = message { writeUInt64(2, 0xabcd); writeString(4, "crash_here"); writeString(6, "libapp.so"); writeUInt64(7, 4096) }
        fun thread(id: Int, name: String) = message { writeInt32(1, id); writeString(2, name); writeBytes(4, frame) }
        return message {
            writeEnum(1, 1)
            writeUInt32(6, 7)
            writeBytes(10, message { writeInt32(1, 11); writeString(2, "SIGSEGV"); writeString(4, "SEGV_MAPERR"); writeBool(8, true); writeUInt64(9, 0x10) })
            writeBytes(16, message { writeUInt32(1, 3); writeBytes(2, thread(3, "main")) })
            writeBytes(16, message { writeUInt32(1, 7); writeBytes(2, thread(7, "RenderThread")) })
        }.toByteArray()
    }
}
