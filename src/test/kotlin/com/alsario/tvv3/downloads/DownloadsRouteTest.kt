package com.alsario.tvv3.downloads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.core.offline.OfflineDownloadService
import com.selvemex.tv.R
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The downloads route (offline_downloads) in the running program: a title downloaded by the program's download service is
 * listed, and its Remove download takes it off the list. Robolectric runs no started service by itself: each request the
 * program sends is handed to the service, as Android does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class DownloadsRouteTest : V3RouteTest() {

    @Test
    fun removeTakesADownloadOffTheList() {
        // The engine holds downloads until the network is validated; Robolectric's default network is not.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val request = DownloadRequest.Builder("96011", Uri.parse("${stack.server.baseUrl.removeSuffix("api/")}media/96011.wav"))
            .setMimeType(MimeTypes.AUDIO_WAV)
            .setData(JSONObject().put("title", "Harbour Days").put("content_id", "601").toString().toByteArray())
            .build()
        DownloadService.sendAddDownload(app, OfflineDownloadService::class.java, request, false)
        val service = Robolectric.buildService(OfflineDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        open("offline_downloads") {
            waitFor("the download listed", 60) { texts -> texts.takeIf { "Harbour Days" in it && app.getString(R.string.downloads_play) in it } }
            click(app.getString(R.string.download_remove))
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
            waitFor("the list without it", 60) { texts -> texts.takeIf { app.getString(R.string.downloads_empty_title) in it } }
        }
    }
}
