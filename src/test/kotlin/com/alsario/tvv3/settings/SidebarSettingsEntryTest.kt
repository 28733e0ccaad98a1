package com.alsario.tvv3.settings

import android.view.KeyEvent
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sidebar (Back on home opens it) ends with the settings entry, which opens the settings route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class SidebarSettingsEntryTest : V3RouteTest() {
    @Test
    fun theSidebarsSettingsEntryOpensSettings() = open("home") {
        val settings = app.getString(R.string.nav_settings)
        repeat(2) { if ("Festival Picks" !in texts()) pressKey(KeyEvent.KEYCODE_BACK) }
        waitFor("the sidebar's settings entry", 60) { texts -> texts.takeIf { "Festival Picks" in it && settings in it } }
        click(settings)
        waitFor("the settings route", 60) { navController().currentBackStackEntry?.destination?.route?.takeIf { it == "settings" } }
        assertEquals("settings", navController().currentBackStackEntry?.destination?.route)
    }
}
