/*
 * Routes a three-argument callback into HomeViewModel as either a catalog request action or a new
 * home focus state. Arguments are cast unchecked, so a wrong type throws ClassCastException.
 */
package app.home

internal class CatalogRequestHandler(val store: HomeViewModel, val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds other than 0 set both the continue-watching and horizontal indices to zero.
        when (kind) {
            0 -> store.handleAction(
                CatalogRequest(
                    catalogId = p1 as String,
                    addonId = p2 as String,
                    catalogType = p3 as String
                )
            )

            else -> store.focusState.value =
                HomeScreenFocusState(
                    verticalScrollIndex = p1 as Int,
                    verticalScrollOffset = p2 as Int,
                    continueWatchingFocusedIndex = 0,
                    horizontalScrollIndex = 0,
                    focusedItemKey = p3 as String?,
                )
        }
    }
}
