package com.alsario.tvv3.settings

import app.di2.AppDependencyGraph
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.selvemex.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 21, the playback settings, opened signed in as alice through the route table's own controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlaybackSettingsRouteTest : V3RouteTest() {

    /** The auto-play switch turned on there is what the player reads from the player settings store. */
    @Test
    fun autoPlayNextIsWhatThePlayerReads() = open("playback_settings") {
        val autoPlay = app.getString(R.string.settings_autoplay)
        waitFor("playback settings", 60) { texts -> texts.takeIf { autoPlay in it } }
        click(autoPlay)
        val store = (app.b() as AppDependencyGraph).provider44.get() as PlayerSettingsStore
        waitFor("auto-play next on", 30) { runBlocking { store.settingsFlow.first() }.takeIf { it.streamAutoPlayNextEpisodeEnabled } }
    }
}
