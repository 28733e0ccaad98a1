package com.selvemex.tv.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail's play actions as they reach the player route: MainActivity on its own graph, linked for alice. */
@RunWith(RobolectricTestRunner::class)
class IptvDetailPlayerRouteTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The node showing [label] as text or description, searched from the composition's root. */
    private fun IptvScreenDriver.node(label: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
                label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: node.children.firstNotNullOfOrNull(::find)
        return root(activity.get().window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::find)
    }

    /** Waits, measuring and laying out the composition at each step (lazy grids compose their cells then), until all [labels] show. */
    private fun IptvScreenDriver.waitForAll(what: String, vararg labels: String) = waitFor(what) {
        root(activity.get().window.decorView)?.measureAndLayoutForTest()
        labels.all { node(it) != null }.takeIf { it }
    }

    /** Clicks the nearest clickable node around the one showing [label]. */
    private fun IptvScreenDriver.click(label: String) {
        var node = node(label) ?: throw AssertionError("no $label in ${texts()}")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("$label is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The controller MainActivity remembers in the composition's slots. */
    private fun IptvScreenDriver.navController(): NavHostController {
        val wrapped = root(activity.get().window.decorView)!!.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val composition = wrapped.javaClass.getMethod("getOriginal").apply { isAccessible = true }.invoke(wrapped)
        val composer = composition.javaClass.getDeclaredField("composer").apply { isAccessible = true }.get(composition) as Composer
        fun find(data: CompositionData): NavHostController? = data.compositionGroups.firstNotNullOfOrNull { group ->
            group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group)
        }
        return find(composer.compositionData)!!
    }

    @Test
    fun startFromTheBeginningReachesThePlayerRouteAsSuch() {
        IptvScreenDriver(stack).use { screen ->
            screen.approve(screen.linkCode(), "alice", "alice-pass-1")
            screen.waitFor("home") { texts -> texts.takeIf { "El Faro del Norte" in it } }
            screen.click("Series")
            screen.waitForAll("the movies category", "Peliculas", "La Ultima Estacion")
            screen.click("El Faro del Norte")
            screen.waitForAll("the film's detail", "Un farero y una tormenta.", "Start from the beginning")
            screen.click("Start from the beginning")
            val player = screen.waitFor("the player route") {
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route.orEmpty().startsWith("player/") }
            }
            assertTrue(player.arguments!!.getBoolean("startFromBeginning"))
        }
    }
}
