package com.selvemex.tv.presentation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The IPTV program's start through its own graph: IPTVApplication (the manifest's application,
 * its members injected by the hand-written Hilt component), MainActivity, splash, the TV link
 * screen of the auth graph, and home once the operator has approved the code for alice.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun startsToTheLinkScreenAndReachesHomeOnceLinkedForAlice() {
        IptvScreenDriver(stack).use { screen ->
            screen.waitFor("the link screen") { texts -> "Vincula esta TV".takeIf { it in texts } }
            val home = screen.signInAsAlice()
            assertTrue(home.toString(), "Vincula esta TV" !in home)
        }
    }

    /** Back on home after a signed-in start leaves the app (the splash stayed under home and sent it home again). */
    @Test
    fun backOnHomeAfterASignedInStartLeavesTheApp() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
        }
        IptvScreenDriver(stack).use { screen ->
            screen.waitFor("home after the signed-in start") { texts -> texts.takeIf { "El Faro del Norte" in it } }
            val backStack = screen.navController().currentBackStack.value.map { it.destination.route }
            screen.activity.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("Back on home over $backStack", screen.activity.get().isFinishing)
        }
    }
}
