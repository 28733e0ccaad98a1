package com.selvemex.tv.presentation

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-app update as a viewer meets it: the stand-in publishes version 2.9.0 of the TV app, newer
 * than the running 286. The dialog is a window of its own; the download goes to the system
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

            val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val (id, uri) = screen.waitFor("the download") { _ ->
                downloads.query(DownloadManager.Query()).use { row ->
                    if (row.moveToFirst()) row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID)) to row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI)) else null
                }
            }
            assertEquals("http://127.0.0.1:${stack.server.port}/downloads/selvemex-tv-290.apk", uri)

            val request = shadowOf(downloads).getRequest(id)
            shadowOf(request).totalSize = 4_000
            shadowOf(request).bytesSoFar = 1_000
            screen.waitFor("the download's progress") { _ -> screen.dialogTexts().takeIf { "Downloading 25%" in it } }
            shadowOf(Looper.getMainLooper()).idle()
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
