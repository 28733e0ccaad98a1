package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts of the activity's composition, in semantics-tree order (the render tests read them). */
fun composeTexts(activity: ComponentActivity): List<String> = composeTexts(activity.window.decorView)

/** The texts of the composition in [view] (an activity's or a dialog's window), in semantics-tree order. */
fun composeTexts(view: View): List<String> {
    val root = composeRoot(view) ?: error("no Compose root in the view")
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return out
}

/** The Compose root (the AndroidComposeView) in [view]'s hierarchy, null when it holds none. */
fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}
