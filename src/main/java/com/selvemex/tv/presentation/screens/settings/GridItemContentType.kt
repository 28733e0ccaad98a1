/*
 * Maps a grid index to the key DefaultGridItemKey gives for the item there, which is null for each
 * in-range index.
 */
package com.selvemex.tv.presentation.screens.settings

internal class GridItemContentType(
    private val keyFunction: DefaultGridItemKey,
    private val items: List<Any?>
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? = keyFunction(items[index])
}
