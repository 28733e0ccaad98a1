package com.alsario.tvv3.stream

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.download.ConnectAction
import app.download.Detail
import app.player2.PlayerViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3Stack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 6, the stream picker, in the running program: navigated to an episode of Harbour Days (the
 * stand-in serves that stream's media; River Lights' stream points at a CDN this machine can't
 * reach), it lists the episode's streams from the backend, and the picked stream opens the player route (route 8),
 * where it plays on ExoPlayer with the stream's subtitle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class StreamRouteTest : V3RouteTest() {

    @Test
    fun streamRouteListsTheTitlesStreamsAndAPickOpensThePlayer() = open(ConnectAction.buildPath("6011", "series", "Harbour Days", null,
            null, null, 1, 1, null, null, null, "601", null, null, false, false, false, null, 0)) {
        val screen = this
        val nav = screen.navController()
        // The backend names the episode's one stream by its source (it sends no quality).
        screen.waitFor("the episode's streams", 120) { texts -> texts.takeIf { "SelveMex" in it } }
        screen.click("SelveMex", unmerged = true)
        // The pick opens the player route, whose PlayerView shows its own view model's ExoPlayer; the driver runs its clock.
        fun playerView(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }
        val view = screen.waitFor("the picked stream playing", 60) { _ ->
            playerView(screen.activity.get().window.decorView)?.takeIf { it.player?.playbackState == Player.STATE_READY }
        }
        val entry = nav.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("player/"))
        val player = ViewModelProvider(entry)[PlayerViewModel::class.java]
        assertSame(player.exoPlayer, view.player)
        assertEquals("http://127.0.0.1:${V3Stack.port}/media/96011.wav",
            player.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString())
        // The stream's subtitle (the backend's Spanish track) rides along as a subtitle of the played media item.
        assertEquals(listOf("http://127.0.0.1:${V3Stack.port}/subtitles/96011.es.srt" to "es"),
            player.exoPlayer?.currentMediaItem?.localConfiguration?.subtitleConfigurations?.map { it.uri.toString() to it.language })
        player.exoPlayer?.release()
    }

    /** A series' Play (route 3) hands its first episode's name to the stream route, whose panel shows it beside the episode. */
    @Test
    fun playFromASeriesNamesItsEpisode() = open(Detail.buildPath("601", "series")) {
        waitFor("the detail of Harbour Days", 90) { texts -> texts.takeIf { "A series about a harbour." in it } }
        // A series' play button names the episode it plays (the hero's label).
        click("Play S1 E1")
        waitFor("the episode's name", 120) { texts -> texts.takeIf { "S1 E1 • Arrival" in it } }
    }

    /** A paid title not bought (Mountain Code): its stream route shows the backend's refusal as a message, not the answer's JSON. */
    @Test
    fun aPaidTitlesRefusalShowsItsMessage() = open(ConnectAction.buildPath("502", "movie", "Mountain Code", null,
            null, null, null, null, null, null, null, "502", null, null, false, false, false, null, 0)) {
        waitFor("the refusal's message", 60) { texts ->
            texts.takeIf { "This title is part of a package you have not bought" in it && it.none { t -> t.startsWith("{") } }
        }
    }
}
