// Stands in for androidx.compose.ui.node.SemanticsModifierNode under its shortened name: d0 is
// applySemantics, handed the library's receiver as x2.y_2.
package p2

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface w1_2 : SemanticsModifierNode {
    fun d0(receiver: x2.y_2)

    override fun SemanticsPropertyReceiver.applySemantics() {
        val receiver = this
        d0(receiver as? x2.y_2 ?: object : x2.y_2, SemanticsPropertyReceiver by receiver {})
    }
}
