package com.alsario.tvv3.downloads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.di2.AppDependencyGraph
import app.downloads.DownloadState
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.core.offline.OfflineDownloadService
import java.time.Duration
import library.LibraryViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A title's download as the detail screen sends it (StartDownload's request to
 * OfflineDownloadService), run by the service on the program's own download engine against the
 * stand-in's media: it completes and the downloads screen's view model lists it as downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class OfflineDownloadTest : V3StackTest<AlsaRioApplication>() {

    @Test
    fun downloadCompletesAndIsListed() {
        // The engine holds downloads until the network is validated; Robolectric's default network is not.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val graph = app.b() as AppDependencyGraph
        val downloads = LibraryViewModel(graph.provider35.get(), graph.provider37.get(), graph.provider36.get())
        val request = DownloadRequest.Builder("96011", Uri.parse("${stack.server.baseUrl.removeSuffix("api/")}media/96011.wav"))
            .setMimeType(MimeTypes.AUDIO_WAV)
            .setData(JSONObject().put("title", "Harbour Days").put("content_id", "601").toString().toByteArray())
            .build()
        DownloadService.sendAddDownload(app, OfflineDownloadService::class.java, request, false)
        Robolectric.buildService(OfflineDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val item = (1..200).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            downloads.state.value.items.firstOrNull { it.key == "96011" && it.state == DownloadState.COMPLETED }
                ?: null.also { Thread.sleep(20) }
        }
        assertEquals("Harbour Days" to 8044L, item?.metadata?.title to item?.bytesDownloaded)
    }
}
