/*
 * One function object whose variant picks how it treats arg against a shared, untyped list.
 * Variant 0 checks for a duplicate id, 2 reads a Pair, and the other variants place Placeables.
 * Every cast is unchecked, so a list or arg of the wrong type throws at call time.
 */
package app.home

import androidx.compose.ui.layout.Placeable

internal class CollectionItemsFunction(
    private val variant: Int,
    private val list: ArrayList<*>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // True when the list already holds an entry with the same id
                val entry = arg as RowEntry
                // Only item ids are compared, so an entry whose other fields differ still counts
                // as present.
                return list.any { (it as RowEntry).item.id == entry.item.id }
            }
            1 -> {
                val scope = arg as Placeable.PlacementScope
                val size = list.size
                for (i in 0 until size) {
                    // place ignores layout direction, so every child sits at the top-left corner.
                    with(scope) { (list[i] as Placeable).place(0, 0) }
                }
                return Unit
            }
            2 -> {
                val index = arg as Int
                // An index outside the list throws. Only the Pair's first value is returned.
                return (list[index] as Pair<*, *>).first
            }
            else -> {
                val scope = arg as Placeable.PlacementScope
                val size = list.size
                for (i in 0 until size) {
                    // placeRelative mirrors x in right-to-left layouts, so here the children line
                    // up at the right edge.
                    with(scope) { (list[i] as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }
        }
    }
}
