package com.selvemex.tv.presentation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The search job as a viewer does it: linked as alice, home's rail opens search, a typed title is
 * searched on the stand-in backend, and its result opens the title's detail.
 */
@RunWith(RobolectricTestRunner::class)
class IptvSearchRouteTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aTypedTitleIsFoundAndItsResultOpensItsDetail() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Search")
            screen.waitFor("the search screen") { texts -> texts.takeIf { "Search…" in it && "El Faro del Norte" !in it } }
            screen.type("rio")
            screen.waitFor("the search result") { texts -> texts.takeIf { "Rio Abajo" in it && "El Faro del Norte" !in it } }
            screen.click("Rio Abajo")
            screen.waitFor("the film's detail") { texts -> texts.takeIf { "Tres amigos y una balsa." in it } }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
