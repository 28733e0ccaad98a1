package com.selvemex.tv.presentation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import com.selvemex.tv.presentation.navigation.NavCommandLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The auth graph's routes as a viewer meets them: MainActivity on its own graph against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class IptvSignInRoutesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    /**
     * Settings' sign-out opens user_login (NavCommandLambda 14); a wrong password shows the
     * backend's refusal, the right one goes on to device registration, the TV link screen (the
     * form's only callback, NavCommandLambda 3).
     */
    @Test
    fun passwordSignInRefusesAWrongPasswordAndGoesOnToTheLinkScreen() {
        IptvScreenDriver(stack).use { screen ->
            screen.waitFor("the link screen") { texts -> "Vincula esta TV".takeIf { it in texts } }
            NavCommandLambda(screen.navController(), 14).invoke()
            shadowOf(Looper.getMainLooper()).idle()
            screen.waitFor("the sign-in form") { texts -> texts.takeIf { "Enter your username" in it } }
            screen.type("alice", "not-her-password")
            screen.click("Sign in")
            assertEquals("Invalid credentials", screen.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() })
            screen.type("alice", "alice-pass-1")
            screen.click("Sign in")
            screen.waitFor("the link screen after sign-in") { texts -> "Vincula esta TV".takeIf { it in texts } }
            assertEquals("device_registration", screen.navController().currentBackStackEntry?.destination?.route)
        }
    }
}
