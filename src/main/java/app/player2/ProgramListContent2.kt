/*
 * Fills a lazy list with one item per program: each item's key comes from a ProgramKeySelector
 * applied to its program, and its row is drawn by a ProgramRowContent that receives the programs,
 * the selected index, the select and focus callbacks and both focus requesters.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester

class ProgramListContent2(
    private val programs: List<ProgramItem>,
    private val selectedIndex: Int,
    private val onSelect: (ProgramItem) -> Unit,
    private val onFocus: (ProgramItem) -> Unit,
    private val focusRequester: FocusRequester,
    private val listFocusRequester: FocusRequester,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val items: List<ProgramItem> = this.programs
        // The selector is built once per call and shared by every key lookup in this list.
        val keySelector = ProgramKeySelector(0)
        lazyListScope.items(
            count = items.size,
            key = { index -> keySelector.invoke(items[index]) },
            contentType = { null },
            itemContent = ProgramRowContent(
                items,
                selectedIndex,
                onSelect,
                onFocus,
                focusRequester,
                items,
                listFocusRequester,
            ),
        )
    }
}
