package com.alsario.tvv3.downloads

import android.os.Looper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.detail.ActionDispatcher
import app.detail.ProfileViewModel
import app.detail.toDownloadMetadata
import app.di2.AppDependencyGraph
import app.downloads.DownloadState
import app.downloads.OfflineDownloadItem
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import java.time.Duration
import kotlinx.coroutines.runBlocking
import library.LibraryViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The detail screen's download action (ActionDispatcher kind 3 on the graph's offline view model):
 * it requests the title's record from the backend and sends the download with that record's id;
 * the same action on the downloaded title deletes the record, and so does the downloads list's remove; on a
 * failed download it downloads the title again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class DownloadRecordTest : V3StackTest<AlsaRioApplication>() {

    /** The graph's offline view model on River Lights, and its download action, run until the view model settles. */
    private fun downloadAction(): Pair<ProfileViewModel, () -> Unit> {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        val graph = app.b() as AppDependencyGraph
        val vm = ProfileViewModel(graph.provider35.get(), graph.provider37.get(), graph.provider63.get(), graph.provider14.get())
        vm.currentKey = "501"
        val download = ActionDispatcher(vm, Meta(id = "501", type = ContentType.MOVIE, name = "River Lights"), 3)
        return vm to {
            download.invoke()
            for (i in 1..400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (!vm.state.value.working) break
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun downloadHoldsItsServerRecordUntilRemoved() {
        val (vm, runAction) = downloadAction()
        runAction()
        val record = stack.server.offlineDownloads[101L]?.singleOrNull()
        val sent = generateSequence { shadowOf(app).nextStartedService }
            .firstNotNullOf { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST) }
        assertEquals(501L to record?.get("id")?.asLong, record?.get("media_content_id")?.asLong to
            JSONObject(String(sent.data)).getLong("server_download_id"))

        vm.state.value = vm.state.value.copy(state = DownloadState.COMPLETED)
        runAction()
        assertEquals("the record is deleted", 0, stack.server.offlineDownloads[101L]?.size)

        // Downloaded again, then removed from the downloads list: its record goes too.
        vm.state.value = vm.state.value.copy(state = DownloadState.NONE)
        runAction()
        val again = generateSequence { shadowOf(app).nextStartedService }
            .firstNotNullOf { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST) }
        val graph = app.b() as AppDependencyGraph
        LibraryViewModel(graph.provider35.get(), graph.provider37.get(), graph.provider36.get())
            .remove(OfflineDownloadItem(again.id, again.uri.toString(), DownloadState.COMPLETED, 100, 0L, again.data.toDownloadMetadata()))
        for (i in 1..200) if (stack.server.offlineDownloads[101L]?.size == 1) Thread.sleep(20)
        assertEquals("the list's remove deletes the record", 0, stack.server.offlineDownloads[101L]?.size)
    }

    /** The same action on a failed download (StartDownload's FAILED branch) downloads the title again. */
    @Test
    fun failedDownloadIsDownloadedAgain() {
        val (vm, runAction) = downloadAction()
        vm.state.value = vm.state.value.copy(state = DownloadState.FAILED)
        runAction()
        val sent = generateSequence { shadowOf(app).nextStartedService }
            .firstNotNullOfOrNull { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST) }
        assertEquals("sent again, record kept", true to 1, (sent != null) to stack.server.offlineDownloads[101L]?.size)
    }
}
