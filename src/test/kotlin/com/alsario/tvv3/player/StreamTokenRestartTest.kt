package com.alsario.tvv3.player

import android.app.Application
import androidx.media3.common.Player
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.StreamTokenRestartTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The token-refresh restart: a stream URL carrying request headers after a '|' restarts on
 * ExoPlayer with the headers split off (the stand-in serves the bare media path only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamTokenRestartTest : V3StackTest<Application>() {
    @Test
    fun restartPlaysUrlWithHeadersSplitOff() {
        val vm = playerViewModel()
        val media = "http://127.0.0.1:${V3Stack.port}/media/96011.wav"

        // Without a video id no fresh URL is asked for: the refused URL is played again.
        runBlocking { StreamTokenRestartTask(0L, vm.playerController, "$media|Referer=http%3A%2F%2F127.0.0.1%2F", null).invoke(this) }
        assertEquals(media, vm.playUntil(Player.STATE_READY))
        assertEquals("http://127.0.0.1/", vm.playerController.requestHeaders["Referer"])
        vm.exoPlayer?.release()
    }
}
