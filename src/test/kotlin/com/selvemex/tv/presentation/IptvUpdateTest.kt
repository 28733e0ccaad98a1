package com.selvemex.tv.presentation

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-app update as a viewer meets it: the stand-in publishes version 2.9.0 of the TV app, newer
 * than the running 286, and serves its APK. The dialog is a window of its own; the download goes to the system
 * DownloadManager (Robolectric's records the request and reports the progress a test gives it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h2000dp")
class IptvUpdateTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aNewerVersionIsOfferedAtStartAndItsDownloadRunsFromTheBackend() {
        IptvScreenDriver(stack).use { screen ->
            screen.waitFor("the update dialog") { _ -> screen.dialogTexts().takeIf { "Update available" in it } }
            assertEquals(
                listOf("Update available", "Version 2.9.0", "What's new", "Eventos en vivo y correcciones.", "Later", "Update now"),
                screen.dialogTexts(),
            )
            screen.clickInDialog("Update now")

            val request = queuedDownload(screen)
            val uri = shadowOf(request).uri.toString()
            assertEquals("http://127.0.0.1:${stack.server.port}/downloads/selvemex-tv-290.apk", uri)

            // What the DownloadManager fetches; a quarter of it is reported as received.
            val apk = URL(uri).readBytes()
            shadowOf(request).totalSize = apk.size.toLong()
            shadowOf(request).bytesSoFar = apk.size / 4L
            val progress = "Downloading ${apk.size / 4 * 100 / apk.size}%"
            screen.waitFor("the download's progress") { _ -> screen.dialogTexts().takeIf { progress in it } }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFailedDownloadIsShownAndTheUpdateOfferedAgain() {
        IptvScreenDriver(stack).use { screen ->
            screen.clickInDialog("Update now")
            shadowOf(queuedDownload(screen)).status = DownloadManager.STATUS_FAILED
            screen.waitFor("the failure") { _ -> screen.dialogTexts().takeIf { "Download failed" in it && "Later" in it && "Update now" in it } }
        }
    }

    @Test
    fun aFinishedDownloadOffersTheUpdateAgain() {
        IptvScreenDriver(stack).use { screen ->
            screen.clickInDialog("Update now")
            val request = queuedDownload(screen)
            screen.waitFor("the download running") { _ -> screen.dialogTexts().takeIf { "Later" !in it } }
            shadowOf(request).totalSize = 2048L
            shadowOf(request).bytesSoFar = 2048L
            screen.waitFor("the download's end") { _ -> screen.dialogTexts().takeIf { "Later" in it && "Update now" in it } }
        }
    }

    @Test
    fun noDialogWhenTheBackendPublishesNoNewerVersion() {
        val seed = File(app.filesDir, "seed-286.json")
        seed.writeText(File("stubs/server/iptv/seed.json").readText()
            .replace("\"version_code\": 290, \"version_name\": \"2.9.0\"", "\"version_code\": 286, \"version_name\": \"2.8.6\""))
        IptvStack(app, seed).use { current ->
            IptvScreenDriver(current).use { screen ->
                screen.signInAsAlice()
                assertEquals(emptyList<String>(), screen.dialogTexts())
            }
        }
    }

    /** The request the program queued with the system DownloadManager, once there is one. */
    private fun queuedDownload(screen: IptvScreenDriver): DownloadManager.Request {
        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return screen.waitFor("the download") { _ ->
            downloads.query(DownloadManager.Query()).use { row ->
                if (row.moveToFirst()) shadowOf(downloads).getRequest(row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID))) else null
            }
        }
    }

    @Test
    fun settingsCheckOffersTheNewerVersionToo() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.clickInDialog("Later")
            screen.waitFor("the start's dialog closed") { _ -> screen.dialogTexts().takeIf { it.isEmpty() } }
            screen.click("Settings")
            screen.click("Check for updates")
            screen.waitFor("the update dialog") { _ -> screen.dialogTexts().takeIf { "Update available" in it && "Version 2.9.0" in it } }
            screen.clickInDialog("Later")
            screen.waitFor("the dialog closed") { _ -> screen.dialogTexts().takeIf { it.isEmpty() } }
        }
    }
}
