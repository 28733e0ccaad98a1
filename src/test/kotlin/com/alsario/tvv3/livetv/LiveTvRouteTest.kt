package com.alsario.tvv3.livetv

import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import app.player2.PlayerViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3ScreenDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 10, live TV, opened signed in as alice from home through the route table's own controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class LiveTvRouteTest : V3RouteTest() {

    /** The backend's channels under their categories with the guide's programmes; a channel's click opens its stream on the player route. */
    @Test
    fun liveTvShowsTheChannelsAndAClickPlaysOne() = open("live_tv") {
        waitFor("live TV", 60) { texts -> texts.takeIf { listOf("Sports", "Norte News", "Centro Kids", "Match Day Live").all(it::contains) } }
        click("Norte News")
        val player = waitFor("the player route", 30) { navController().currentBackStackEntry?.takeIf { it.destination.route!!.startsWith("player/") } }
        assertEquals("https://cdn.example/live/701.m3u8", player.arguments?.getString("streamUrl"))
    }

    /** A panel user's channel (lena's, on her panel's live path in the account's output) plays on the player route. */
    @Test
    fun aPanelUsersChannelPlays() {
        runBlocking { stack.signIn("lena", "lena-pass-3", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home", 120) { texts -> texts.takeIf { "Search" in it } }
            screen.navController().navigate("live_tv")
            screen.waitFor("the panel's channels", 60) { texts -> texts.takeIf { "Costa Noticias" in it } }
            screen.click("Costa Noticias")
            val model = screen.waitFor("the channel playing", 60) { _ ->
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route!!.startsWith("player/") }
                    ?.let { ViewModelProvider(it)[PlayerViewModel::class.java] }
                    ?.takeIf { it.exoPlayer?.playbackState == Player.STATE_READY || it.uiState.value.errorMessage != null }
            }
            assertEquals(null, model.uiState.value.errorMessage)
            model.exoPlayer?.release()
        }
    }
}
