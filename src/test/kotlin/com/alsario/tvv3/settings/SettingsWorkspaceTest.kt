package com.alsario.tvv3.settings

import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppDependencyGraph
import app.settings2.SettingValue
import catalog.order.CatalogOrderViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.data.local.KioskModeStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.domain.model.AppTheme
import com.selvemex.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import testsupport.composeRoot

/**
 * The settings route is the settings workspace: each entry of its section list opens what it names
 * beside the list, and the kiosk section turns kiosk mode on and off with the PIN the backend checks.
 * On a TV's screen (960 x 540 dp), where the whole section list shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class, qualifiers = "w960dp-h540dp")
class SettingsWorkspaceTest : V3RouteTest() {

    private fun kioskStore() = (app.b() as AppDependencyGraph).provider40.get() as KioskModeStore

    private fun layoutStore() = (app.b() as AppDependencyGraph).provider42.get() as LayoutPreferenceStore

    /**
     * Kiosk mode and the home layout are kept in stores the process's tests share: each test starts
     * from their defaults (kiosk off, Discover on) and leaves them so.
     */
    @Before
    @After
    fun defaults() = runIdling {
        kioskStore().setKioskMode(false)
        layoutStore().setSearchDiscoverEnabled(true)
    }

    /** Scrolls the section list to [section]'s entry (as the D-pad does past the screen's edge). */
    private fun V3ScreenDriver.scrollSectionListTo(section: SettingValue) {
        val owner = composeRoot(activity.get().window.decorView)!!.semanticsOwner
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val list = all(owner.rootSemanticsNode).first { node ->
            SemanticsActions.ScrollToIndex in node.config &&
                all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == app.getString(R.string.settings_section_kiosk) } == true }
        }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(SettingValue.listed.indexOf(section))
        waitFor("the entry ${section.name}", 30) { shown -> shown.takeIf { app.getString(section.titleRes) in it } }
    }

    private fun V3ScreenDriver.shows(what: String, vararg texts: String) =
        waitFor(what, 60) { shown -> shown.takeIf { shown.containsAll(texts.toList()) } }

    @Test
    fun eachEntryOpensWhatItNames() = open("settings") {
        shows("the overview", app.getString(R.string.settings_overview_browse))
        click(app.getString(R.string.settings_section_general))
        shows("general", app.getString(R.string.settings_profile_subtitle))
        click(app.getString(R.string.appearance_title))
        shows("appearance", AppTheme.OCEAN.toString())
        click(app.getString(R.string.settings_layout_title))
        // The catalog order's own view model, made by the section from the settings entry's store.
        waitFor("the catalog order", 90) { shown ->
            runCatching { ViewModelProvider(navController().currentBackStackEntry!!)[CatalogOrderViewModel::class.java] }.getOrNull()
                ?.uiState?.value?.items?.firstOrNull()?.takeIf { it.catalogName in shown }
        }
        click(app.getString(R.string.layout_section_home))
        shows("the home card's rows", app.getString(R.string.layout_show_discover))
        click(app.getString(R.string.layout_show_discover))
        waitFor("Discover switched off", 30) { runBlocking { layoutStore().searchDiscoverEnabled.first() }.takeIf { !it } }
        click(app.getString(R.string.settings_section_integrations))
        shows("TMDB", app.getString(R.string.tmdb_subtitle))
        click(app.getString(R.string.account_title))
        shows("the account", "tv-device-1")
        click(app.getString(R.string.settings_playback_entry))
        shows("playback", app.getString(R.string.settings_autoplay))
        click(app.getString(R.string.settings_packages))
        shows("packages", "Cinema Plus")
        click(app.getString(R.string.settings_section_kiosk))
        shows("kiosk mode", app.getString(R.string.kiosk_turn_on))
        click(app.getString(R.string.settings_section_advanced))
        shows("advanced", app.getString(R.string.network_test_run))
        click(app.getString(R.string.network_test_run))
        shows("the speed test's results", app.getString(R.string.network_results_title), app.getString(R.string.network_latency_label))
        scrollSectionListTo(SettingValue.ABOUT)
        click(app.getString(R.string.settings_about))
        shows("about", app.getString(R.string.settings_app_version))
        scrollSectionListTo(SettingValue.GENERAL)
        click(app.getString(R.string.settings_section_general))
        shows("general", app.getString(R.string.settings_profile_subtitle))
        click(app.getString(R.string.settings_profile))
        waitFor("profile management", 60) { navController().currentDestination?.route?.takeIf { it == "manage_profiles" } }
    }

    @Test
    fun kioskModeTurnsOnWithTheRightPinAndOffAgain() {
        ShadowSettings.setCanDrawOverlays(true)
        open("settings") {
            shows("the section list", app.getString(R.string.settings_section_kiosk))
            click(app.getString(R.string.settings_section_kiosk))
            shows("kiosk mode", app.getString(R.string.kiosk_turn_on))
            click(app.getString(R.string.kiosk_turn_on))
            shows("the PIN form", app.getString(R.string.kiosk_pin_title))
            type("1111")
            click(app.getString(R.string.kiosk_pin_confirm))
            shows("the wrong PIN refused", app.getString(R.string.kiosk_pin_incorrect))
            assertFalse(runBlocking { kioskStore().readKioskMode() })

            type("2468")
            click(app.getString(R.string.kiosk_pin_confirm))
            shows("kiosk mode on", app.getString(R.string.kiosk_mode_on))
            assertEquals(true, runBlocking { kioskStore().readKioskMode() })

            click(app.getString(R.string.kiosk_turn_off))
            shows("the PIN form", app.getString(R.string.kiosk_pin_title))
            type("2468")
            click(app.getString(R.string.kiosk_pin_confirm))
            shows("kiosk mode off", app.getString(R.string.kiosk_mode_off))
            assertFalse(runBlocking { kioskStore().readKioskMode() })
        }
    }
}
