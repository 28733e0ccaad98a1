/*
 * Stands in for androidx.compose.ui.layout.LayoutModifierKt under its shortened name: k(modifier,
 * measure) is Modifier.layout, the compiled measure lambda getting the scope (n2.t0_2), the
 * measurable (n2.q0_2) and the constraints (m3.a_2) and returning the MeasureResult;
 * f(coordinates, clipBounds) is LayoutCoordinatesKt.boundsInWindow.
 */
package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import p1.real
import p1.ref

object z_2 {
    @JvmStatic fun k(modifier: Modifier?, measure: ke.o_2): p1.r_2 =
        modifier.real().layout { measurable, constraints ->
            measure.invoke(t0_2(this), MeasurableRef(measurable), m3.a_2.of(constraints)) as MeasureResult
        }.ref()

    @JvmStatic fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow(clipBounds)
}
