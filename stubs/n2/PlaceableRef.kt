/*
 * Stands in for androidx.compose.ui.layout.Placeable as the compiled measure lambdas read it (the
 * stand-in is made where a measurable hands it over): f its width, g its height.
 */
package n2

import androidx.compose.ui.layout.Placeable

class PlaceableRef(@JvmField val placeable: Placeable) {
    @JvmField val f: Int = placeable.width
    @JvmField val g: Int = placeable.height
}
