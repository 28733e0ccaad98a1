package com.alsario.tvv3.settings

import app.di2.AppDependencyGraph
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.data.local.AppearanceSettingsKeys
import com.alsario.tvv3.domain.model.AppTheme
import com.selvemex.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TMDB and appearance settings routes, opened signed in as alice through the route table's own controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class SettingsRoutesTest : V3RouteTest() {

    /** Route 19: the TMDB settings show their metadata language row. */
    @Test
    fun tmdbSettingsShow() = open("tmdb_settings") {
        waitFor("TMDB settings", 60) { texts -> texts.takeIf { app.getString(R.string.tmdb_subtitle) in it } }
    }

    /** Route 20: the appearance settings list the themes; a theme picked there is the app's theme. */
    @Test
    fun appearancePicksTheAppsTheme() = open("theme_settings") {
        waitFor("appearance", 60) { texts -> texts.takeIf { AppTheme.OCEAN.toString() in it } }
        click(AppTheme.OCEAN.toString())
        val appearance = (app.b() as AppDependencyGraph).provider41.get() as AppearanceSettingsKeys
        waitFor("the Ocean theme", 30) { runBlocking { appearance.appTheme.first() }.takeIf { it == AppTheme.OCEAN } }
    }
}
