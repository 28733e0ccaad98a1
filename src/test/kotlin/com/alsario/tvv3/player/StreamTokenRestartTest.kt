package com.alsario.tvv3.player

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import app.account.AlsaRioApiService
import app.player2.PlayerViewModel
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.StreamTokenRestartTask
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The token-refresh restart: a stream URL carrying request headers after a '|' restarts on
 * ExoPlayer with the headers split off (the stand-in serves the bare media path only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamTokenRestartTest : V3StackTest<Application>() {
    private val graph = stack.graph

    @Test
    fun restartPlaysUrlWithHeadersSplitOff() {
        runBlocking { stack.signIn("alice", "alice-pass-1", graph.provider2.get()) }
        val vm = PlayerViewModel(
            app, graph.provider27.get(), graph.provider29.get(), graph.provider63.get(), graph.provider60.get(),
            graph.provider79.get(), graph.provider44.get(), graph.provider80.get(), graph.provider42.get(),
            graph.provider22.get(), graph.provider81.get(), graph.provider66.get(), graph.provider56.get(),
            graph.provider59.get(), graph.provider48.get(), graph.provider2.get(), graph.provider5.get() as AlsaRioApiService,
            SavedStateHandle(),
        )
        val media = "http://127.0.0.1:${V3Stack.port}/media/96011.wav"

        // Without a video id no fresh URL is asked for: the refused URL is played again.
        runBlocking { StreamTokenRestartTask(0L, vm.playerController, "$media|Referer=http%3A%2F%2F127.0.0.1%2F", null).invoke(this) }
        repeat(200) {
            if (vm.exoPlayer?.playbackState == Player.STATE_READY) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(Player.STATE_READY, vm.exoPlayer?.playbackState)
        assertEquals(media, vm.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString())
        assertEquals("http://127.0.0.1/", vm.playerController.requestHeaders["Referer"])
        vm.exoPlayer?.release()
    }
}
