package com.alsario.tvv3.downloads

import android.os.Looper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.detail.ActionDispatcher
import app.detail.ProfileViewModel
import app.di2.AppDependencyGraph
import app.downloads.DownloadState
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail's download action on a failed download (StartDownload's FAILED branch) downloads the title again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class RetryDownloadTest : V3StackTest<AlsaRioApplication>() {

    @Test
    fun failedDownloadIsDownloadedAgain() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        val graph = app.b() as AppDependencyGraph
        val vm = ProfileViewModel(graph.provider35.get(), graph.provider37.get(), graph.provider63.get(), graph.provider14.get())
        vm.currentKey = "501"
        vm.state.value = vm.state.value.copy(state = DownloadState.FAILED)
        ActionDispatcher(vm, Meta(id = "501", type = ContentType.MOVIE, name = "River Lights"), 3).invoke()
        for (i in 1..400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (!vm.state.value.working) break
            Thread.sleep(20)
        }
        val sent = generateSequence { shadowOf(app).nextStartedService }
            .firstNotNullOfOrNull { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST) }
        assertEquals("sent again, record kept", true to 1, (sent != null) to stack.server.offlineDownloads[101L]?.size)
    }
}
