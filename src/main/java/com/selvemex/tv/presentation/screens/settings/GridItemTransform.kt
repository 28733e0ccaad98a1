/*
 * Looks up the item at an index and returns the supplied transform applied to that item.
 */
package com.selvemex.tv.presentation.screens.settings

internal class GridItemTransform(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? = transform(items[index])
}
