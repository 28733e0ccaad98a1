package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts of the activity's composition, in semantics-tree order (the render tests read them). */
fun composeTexts(activity: ComponentActivity): List<String> {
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
