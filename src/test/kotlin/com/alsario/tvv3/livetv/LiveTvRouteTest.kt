package com.alsario.tvv3.livetv

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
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
}
