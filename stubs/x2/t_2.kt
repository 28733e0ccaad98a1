/*
 * Stands in for androidx.compose.ui.semantics' SemanticsNode.isHidden (internal to the library)
 * under its shortened name: e(node) is whether the node is hidden.
 */
package x2

object t_2 {
    @JvmStatic fun e(node: q_2): Boolean = node.hidden
}
