/*
 * Fills a lazy list with the navigation column: primary entries, then a divider item, then
 * secondary entries, in that order. Each group is emitted as an indexed items block whose content
 * type and row content come from helpers given that same list. Both groups receive the expanded,
 * focused and collapsed states and the badge counts. Badge texts and the search, library and
 * downloads actions reach only the primary group, and the settings action only the secondary
 * group.
 */
package app.home.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import callbacks.ClickAction
import callbacks.ValueCallback
import com.selvemex.tv.presentation.screens.home.components.PrimaryContentType
import com.selvemex.tv.presentation.screens.home.components.PrimaryItemContent
import com.selvemex.tv.presentation.screens.home.components.SecondaryContentType
import com.selvemex.tv.presentation.screens.home.components.SecondaryItemContent

class NavItemListBuilder(
    private val onSearch: ClickAction,
    private val onLibrary: ClickAction,
    private val onDownloads: ClickAction,
    private val onSettings: ClickAction,
    private val onSelect: ValueCallback<String>,
    private val expandedState: MutableState<Boolean>,
    private val focusedState: MutableState<Boolean>,
    private val collapsedState: MutableState<Boolean>,
    private val selectedRoute: String,
    private val items: List<NavItem>,
    private val secondaryItems: List<NavItem>,
    private val badgeCounts: Map<String, Int>,
    private val badgeTexts: Map<String, String?>
) : ValueCallback<LazyListScope> {
    override fun invoke(scope: LazyListScope) {
        // The count is items.size, so an empty primary list emits no rows, but the divider still
        // follows.
        scope.items(
            items.size,
            contentType = PrimaryContentType(items),
            itemContent = PrimaryItemContent(
                items,
                selectedRoute,
                badgeCounts,
                expandedState,
                onSearch,
                onLibrary,
                onDownloads,
                badgeTexts,
                onSelect,
                focusedState,
                collapsedState
            )
        )
        // The divider receives focusedState, not expandedState, to decide whether to draw its
        // line.
        scope.item { NavDividerItem(focusedState).invoke(this) }
        // Indices passed to this block restart at zero rather than continuing after the primary
        // entries and divider.
        scope.items(
            secondaryItems.size,
            contentType = SecondaryContentType(secondaryItems),
            itemContent = SecondaryItemContent(
                secondaryItems,
                selectedRoute,
                badgeCounts,
                expandedState,
                onSettings,
                onSelect,
                focusedState,
                collapsedState
            )
        )
    }
}
