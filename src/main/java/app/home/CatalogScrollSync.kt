/*
 * Writes the saved vertical index and offset into rowListState when either differs from the values
 * it currently holds.
 */
package app.home

internal suspend fun syncCatalogScroll(savedFocus: HomeScreenFocusState, rowListState: c0.x) {
    val savedColIdx = savedFocus.verticalScrollIndex
    val savedScrollPx = savedFocus.verticalScrollOffset
    val currentCol = rowListState.e.b.e()
    val currentCol0 = rowListState.e.c.e()
    when {
        currentCol != savedColIdx || currentCol0 != savedScrollPx -> {
            // A saved position of 0 and 0 is never applied.
            if (savedColIdx > 0 || savedScrollPx > 0) {
                rowListState.j(savedColIdx, savedScrollPx)
            }
        }

        else -> Unit
    }
}
