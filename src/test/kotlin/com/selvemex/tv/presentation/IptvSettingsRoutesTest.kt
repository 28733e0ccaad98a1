package com.selvemex.tv.presentation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.composeRoot

/**
 * Settings, device management and the profile as a viewer reaches them, linked as alice against
 * the stand-in backend, on a screen tall enough for every card of a page. Dialogs are windows of
 * their own, read through the dialog Robolectric saw shown last (the driver's dialog helpers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h2000dp")
class IptvSettingsRoutesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    /** The activity's semantics nodes, in tree order. */
    private fun IptvScreenDriver.nodes(): List<SemanticsNode> {
        val root = composeRoot(activity.get().window.decorView) ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun railSettingsOpensDevicesRemovesAnotherAfterItsConfirmationAndLogsOut() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Settings")
            screen.click("Devices")
            screen.waitFor("alice's devices") { texts -> texts.takeIf { "TV Sala" in it && "Movil" in it && "2 of 2 devices registered" in it } }

            // The remove button of Movil's card (an icon without a label) follows its name.
            screen.waitFor("Movil's remove button") { _ ->
                screen.nodes().dropWhile { "Movil" !in it.texts() }
                    .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                    ?.also { it.config[SemanticsActions.OnClick].action!!.invoke() }
            }
            screen.waitFor("the confirmation") { _ -> screen.dialogTexts().takeIf { "Delete device" in it && "Movil" in it } }
            screen.clickInDialog("Delete")
            screen.waitFor("the list without Movil") { texts -> texts.takeIf { "TV Sala" in it && "Movil" !in it } }

            screen.activity.get().onBackPressedDispatcher.onBackPressed()
            screen.click("Account")
            screen.clickInDialog("Log out")
            val route = screen.waitFor("the sign-in route") { _ -> screen.navController().currentDestination?.route?.takeIf { it == "user_login" } }
            assertEquals("user_login", route)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The account dialog's form, its three fields typed in turn, changes alice's password at the backend. */
    @Test
    fun accountDialogChangesThePassword() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Settings")
            screen.click("Account")
            screen.typeInDialog("alice-pass-1", "new-pass-9", "new-pass-9")
            screen.clickInDialog("Change password")
            assertEquals("Password changed successfully", screen.waitFor("the notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Password") } })
            assertEquals(null, screen.signInElsewhere("alice", "alice-pass-1"))
            assertTrue(screen.signInElsewhere("alice", "new-pass-9") != null)
        }
    }

    /**
     * Nothing in the program navigates to "profile" (see the report); the test opens the registered route. The
     * library count is alice's watch history (a film she watched on another device).
     */
    @Test
    fun profileShowsTheStatsClearsTheHistoryAndLogsOut() {
        IptvScreenDriver(stack).use { screen ->
            val elsewhere = screen.signInElsewhere("alice", "alice-pass-1")
            screen.send("POST", "user/progress", """{"contentId":102,"positionSeconds":600,"durationSeconds":5400}""", elsewhere)
            screen.signInAsAlice()
            screen.navController().navigate("profile")
            screen.waitFor("alice's profile and stats") { texts -> texts.takeIf { "alice@example.test" in it && "Log out" in it && texts.dropWhile { it != "Statistics" }.take(3) == listOf("Statistics", "1", "Library") } }
            screen.click("Clear history")
            screen.waitFor("the cleared notice") { texts -> texts.takeIf { "History cleared" in it } }
            screen.click("Log out")
            screen.waitFor("the profile left") { _ -> screen.navController().currentDestination?.route?.takeIf { it != "profile" } }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
