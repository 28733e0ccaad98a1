/*
 * Stands in for foundation-layout's merged placement lambda under its shortened name: invoked with
 * the placement scope, it places the held placeable at the origin (placeRelative(0, 0)); kind is
 * the merged lambda's kind.
 */
package a0

import androidx.compose.ui.layout.Placeable

class k_2(@JvmField val placeable: n2.PlaceableRef, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) { placeable.placeable.placeRelative(0, 0) }
        return Unit
    }
}
