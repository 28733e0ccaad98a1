package app.home

/**
 * Saved focus/scroll state for HomeScreen state preservation.
 */
data class HomeScreenFocusState(
    val verticalScrollIndex: Int = 0,
    val verticalScrollOffset: Int = 0,
    val focusedRowIndex: Int = 0,
    val focusedItemIndex: Int = 0,
    val catalogRowScrollStates: Map<String, Int> = emptyMap(),
    val focusedItemKey: String? = null, // Track last focused item for content tracking
    val hasSavedFocus: Boolean = false // Flag to indicate if focus should be restored
)
