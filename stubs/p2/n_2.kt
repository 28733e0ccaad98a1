// Stands in for androidx.compose.ui.node.DrawModifierNode under its shortened name: q0 is draw,
// handed the library's ContentDrawScope as p2.h0_2.
package p2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

interface n_2 : DrawModifierNode {
    fun q0(drawScope: h0_2)

    override fun ContentDrawScope.draw() = q0(h0_2(this))
}
