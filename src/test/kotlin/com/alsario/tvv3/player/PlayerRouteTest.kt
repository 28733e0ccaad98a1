package com.alsario.tvv3.player

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.player2.PlayerViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3Stack
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 8, the player, in the running program: the route's stream (the stand-in's media) plays in a PlayerView on the entry's view model's ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlayerRouteTest : V3RouteTest() {

    @Test
    fun playerRouteShowsTheStreamPlaying() = open(
        "player/" + android.net.Uri.encode("http://127.0.0.1:${V3Stack.port}/media/96011.wav") + "/Harbour%20Days"
    ) {
        val screen = this
        fun playerView(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }
        // ExoPlayer's loop waits on the main looper's clock, which the driver runs.
        val view = screen.waitFor("the stream playing", 60) { _ ->
            playerView(screen.activity.get().window.decorView)?.takeIf { it.player?.playbackState == Player.STATE_READY }
        }
        val model = ViewModelProvider(screen.navController().currentBackStackEntry!!)[PlayerViewModel::class.java]
        assertSame(model.exoPlayer, view.player)
        model.exoPlayer?.release()
    }
}
