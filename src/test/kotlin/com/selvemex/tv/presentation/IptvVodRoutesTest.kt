package com.selvemex.tv.presentation

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import dev.jdtech.mpv.MPVLib
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The on-demand jobs as a viewer clicks through them: MainActivity on its own graph, linked for
 * alice, against the stand-in backend; a film's Start from the beginning reaches the player route as such, and a
 * series' Watch now its series page.
 */
@RunWith(RobolectricTestRunner::class)
class IptvVodRoutesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aMovieInItsCategoryOpensItsDetailAndStartsFromTheBeginning() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Movies")
            screen.waitFor("the movies category") { texts -> texts.takeIf { "Peliculas" in it && "El Faro del Norte" !in it } }
            screen.click("El Faro del Norte")
            screen.waitFor("the film's detail") { texts -> texts.takeIf { "Un farero y una tormenta." in it } }
            screen.click("Start from the beginning")
            val player = screen.waitFor("the player route") {
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route.orEmpty().startsWith("player/") }
            }
            assertTrue(player.arguments!!.getBoolean("startFromBeginning"))
        }
    }

    /**
     * With the mpv engine chosen (the player settings' choice, kept in the viewer's preferences), a film
     * leaves its loading state playing on mpv. The choice is set back to the default after.
     */
    @Test
    fun aFilmPlaysOnTheMpvEngineWhenItIsChosen() {
        val preferences = (app.generatedComponent() as SingletonComponentImpl).userPreferencesManagerProvider.get() as UserPreferencesManager
        try {
            IptvScreenDriver(stack).use { screen ->
                screen.signInAsAlice()
                runBlocking { preferences.saveUserPreferredPlayerType("mpv") }
                screen.click("Movies")
                screen.waitFor("the movies category") { texts -> texts.takeIf { "Peliculas" in it && "El Faro del Norte" !in it } }
                screen.click("El Faro del Norte")
                screen.click("Start from the beginning")
                screen.waitFor("the film playing on mpv") { texts ->
                    MPVLib.getPropertyString("path")?.takeIf { "El Faro del Norte" in texts && "Cargando..." !in texts }
                }
                assertEquals("http://127.0.0.1:${stack.server.port}/media/101.wav", MPVLib.getPropertyString("path"))
            }
        } finally {
            runBlocking { preferences.saveUserPreferredPlayerType("auto") }
        }
    }

    /** The rail's Series entry opens the series category (it opened category 1, the films, for every category). */
    @Test
    fun theRailsSeriesEntryOpensTheSeriesCategory() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Series")
            val category = screen.waitFor("a category page") {
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route == "category/{categoryId}" }
            }
            assertEquals("3", category.arguments!!.getString("categoryId"))
        }
    }

    @Test
    fun watchNowOnASeriesDetailOpensTheSeriesPage() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Casa de Sal")
            screen.waitFor("the series' detail") { texts -> texts.takeIf { "Una familia junto al mar." in it } }
            screen.click("Watch now")
            screen.waitFor("the series page") { texts -> texts.takeIf { "T1:E1 • La llegada" in it } }
        }
    }
}
