// Stands in for androidx.compose.ui.node.GlobalPositionAwareModifierNode under its shortened name: t
// is onGloballyPositioned, handed the library's coordinates as p2.f1_2 (LayoutCoordinatesRef).
package p2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

interface o_2 : GlobalPositionAwareModifierNode {
    fun t(coordinates: f1_2)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) = t(LayoutCoordinatesRef(coordinates))
}
