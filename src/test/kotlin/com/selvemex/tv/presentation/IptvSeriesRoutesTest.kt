package com.selvemex.tv.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A series opened from home: MainActivity on its own graph, linked for alice, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class IptvSeriesRoutesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @After
    fun tearDown() = stack.close()

    /** The node showing [label] as text or description, searched from the composition's root. */
    private fun IptvScreenDriver.node(label: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
                label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: node.children.firstNotNullOfOrNull(::find)
        return root(activity.get().window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::find)
    }

    /** Waits, measuring and laying out the composition at each step (lazy rows compose their cards then), until all [labels] show. */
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

    @Test
    fun watchNowOnASeriesDetailOpensTheSeriesPage() {
        IptvScreenDriver(stack).use { screen ->
            screen.approve(screen.linkCode(), "alice", "alice-pass-1")
            screen.waitForAll("home", "Casa de Sal")
            screen.click("Casa de Sal")
            screen.waitForAll("the series' detail", "Una familia junto al mar.", "Watch now")
            screen.click("Watch now")
            screen.waitForAll("the series page", "T1:E1 • La llegada")
        }
    }
}
