package com.alsario.tvv3.detail

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.exoplayer.offline.DownloadService
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.core.offline.OfflineDownloadService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The detail page's hero actions (route 3: ContentScreen over DetailViewModel), each against the
 * stand-in backend: the trailer plays, a report reaches the server, a paid title's offer opens its
 * checkout and the title stays unpaid, a download starts and shows among the downloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.alsario.tvv3.AlsaRioApplication::class)
class DetailPageActionsTest : V3RouteTest() {

    @Test
    fun theTrailerPlays() = open("detail/501/movie") {
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "Play trailer" in it } }
        click("Play trailer")
        // The hint shows once the trailer's player plays the stand-in's trailer media.
        waitFor("the trailer playing", 60) { texts -> texts.takeIf { "Press Back to stop the trailer" in it } }
    }

    @Test
    fun aReportReachesTheServer() = open("detail/501/movie") {
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "Report an issue" in it } }
        click("Report an issue")
        // The backend's movie categories, then the sent report's Close.
        waitFor("the report categories") { texts -> texts.takeIf { "Does not start" in it && "Subtitle problem" in it } }
        click("Does not start")
        waitFor("the report sent") { texts -> texts.takeIf { "Close" in it } }
        val report = synchronized(stack.server.issueReports) { stack.server.issueReports.single() }
        assertEquals(listOf("movie", "not_starting", "501"),
            listOf(report.get("content_kind").asString, report.get("category").asString, report.get("media_content_id").asString))
    }

    @Test
    fun aPaidTitleOffersPurchaseAndStaysUnpaid() = open("detail/502/movie") {
        waitFor("the offer of Mountain Code", 60) { texts -> texts.takeIf { "Buy · 4.99 EUR" in it } }
        click("Buy · 4.99 EUR")
        // The checkout waits at the backend's payment url; the stand-in grants nothing.
        waitFor("the checkout") { texts -> texts.takeIf { it.any { text -> text.startsWith("https://pay.example/titles/502/") } } }
        click("Cancel")
        waitFor("the title, still offered") { texts -> texts.takeIf { "Buy · 4.99 EUR" in it && "PREMIUM" in it } }
    }

    @Test
    fun aDownloadStartsAndShowsAmongTheDownloads() = open("detail/501/movie") {
        // The engine holds downloads until the network is validated; Robolectric's default network is not.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "Download" in it } }
        click("Download")
        // The action asks the backend for the title's record, then hands the download to the download service.
        val started = waitFor("the download sent to the service", 60) {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra(DownloadService.KEY_DOWNLOAD_REQUEST) }
        }
        Robolectric.buildService(OfflineDownloadService::class.java, started).create().startCommand(0, 1)
        assertEquals(501L, stack.server.offlineDownloads[101L]?.single()?.get("media_content_id")?.asLong)
        navController().navigate("offline_downloads")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitFor("River Lights among the downloads", 60) { texts -> texts.takeIf { "River Lights" in it } }
    }
}
