/*
 * Saved scroll position and focused item key of a folder grid, flagged when focus exists.
 */
package app.catalog6

data class FolderDetailGridFocusState(
    val verticalScrollIndex: Int,
    val verticalScrollOffset: Int,
    val focusedItemKey: String?,
    val hasSavedFocus: Boolean
)
