package com.selvemex.tv.presentation

import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The on-demand jobs as a viewer clicks through them: MainActivity on its own graph, linked for
 * alice, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class IptvVodRoutesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aMovieInItsCategoryOpensItsDetail() {
        IptvScreenDriver(stack).use { screen ->
            screen.approve(screen.linkCode(), "alice", "alice-pass-1")
            screen.waitFor("home") { texts -> texts.takeIf { "El Faro del Norte" in it } }
            screen.click("Series")
            screen.waitFor("the movies category") { texts -> texts.takeIf { "Peliculas" in it && "El Faro del Norte" !in it } }
            screen.click("El Faro del Norte")
            screen.waitFor("the film's detail") { texts -> texts.takeIf { "Un farero y una tormenta." in it } }
        }
    }
}
