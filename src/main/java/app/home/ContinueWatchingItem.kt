/*
 * The continue-watching kind of a modern home row item: wraps the shelf entry (an in-progress
 * title or the next episode) that its card shows.
 */
package app.home

data class ContinueWatchingItem(
    @JvmField val entry: ContinueItem,
) : CatalogGridComposables()
