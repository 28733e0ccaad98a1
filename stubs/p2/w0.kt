/*
 * Stands in for androidx.compose.ui.node.ModifierNodeElement under its shortened name: c() is
 * create() and g(node) update(node), over the p1.q_2 node stand-in.
 */
package p2

import androidx.compose.ui.node.ModifierNodeElement

abstract class w0 : ModifierNodeElement<p1.q_2>() {
    abstract fun c(): p1.q_2

    abstract fun g(node: p1.q_2)

    override fun create(): p1.q_2 = c()

    override fun update(node: p1.q_2) = g(node)
}
