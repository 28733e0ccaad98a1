package app.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The v3 player's subtitle-delay row (compiled form, b1.u_2 composer) composed by the real Compose
 * runtime in an activity: its label comes from the string resources and its value is signed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubtitleDelayContentRenderTest {

    @Test
    fun delayRowShowsLabelAndSignedValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The runtime hands the row its composer through the project's composable lambda (j1.e_2).
        val row = j1.e_2(0x5d1a7, SubtitleDelayContent(250, 1), true)
        activity.setContent { row.invoke(null, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Delay", "+250ms"), texts(activity))
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val root = findRoot(activity.window.decorView) ?: error("no Compose root in the activity")
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
