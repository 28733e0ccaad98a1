/*
 * A saved position of a list: the first visible item's index and its scroll offset (SyncCoroutine's
 * kind 6 scrolls a grid back to it).
 */
package app.home

data class ScrollPosition(val index: Int, val offset: Int)
