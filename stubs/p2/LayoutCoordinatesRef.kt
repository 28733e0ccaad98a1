// Stands in for androidx.compose.ui.layout.LayoutCoordinates as p2.f1_2: the library's coordinates,
// k0(rect) the rectangle's corners mapped into the root (localToRoot).
package p2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class LayoutCoordinatesRef(@JvmField val coordinates: LayoutCoordinates) : f1_2 {
    override fun k0(rect: v1.b_2): v1.b_2 {
        val topLeft = coordinates.localToRoot(Offset(rect.a, rect.b))
        val bottomRight = coordinates.localToRoot(Offset(rect.c, rect.d))
        return v1.b_2(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }
}
