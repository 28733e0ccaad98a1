package com.selvemex.tv.presentation

import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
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

    /** The controller MainActivity remembers in the composition's slots. */
    private fun IptvScreenDriver.navController(): NavHostController {
        val root = findRoot(activity.get().window.decorView)!!
        val wrapped = root.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val composition = wrapped.javaClass.getMethod("getOriginal").apply { isAccessible = true }.invoke(wrapped)
        val composer = composition.javaClass.getDeclaredField("composer").apply { isAccessible = true }.get(composition) as Composer
        fun find(data: CompositionData): NavHostController? = data.compositionGroups.firstNotNullOfOrNull { group ->
            group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group)
        }
        return find(composer.compositionData)!!
    }

    /** Types [values] into the screen's text fields, in their order. */
    private fun IptvScreenDriver.type(vararg values: String) {
        val fields = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.SetText)) fields += node
            node.children.forEach(::walk)
        }
        walk(findRoot(activity.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        values.forEachIndexed { i, value -> fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        waitFor("the typed values") { texts -> texts.takeIf { "Enter your username" !in it && "Enter your password" !in it } }
    }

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
