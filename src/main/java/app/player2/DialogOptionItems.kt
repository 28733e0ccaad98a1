/*
 * The rows of a settings dialog's option list (DialogContent's lazy column): one row an item, the
 * item at [position] marked and given the dialog's focus requester, so the dialog opens on the current
 * choice. A pick hands onSubmit the item (kind 1) or its index (kind 2).
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.settings2.SettingRowContent
import app.settings2.ToggleGroup

class DialogOptionItems(
    private val items: List<*>,
    private val position: Int,
    private val requester: FocusRequester,
    private val onSubmit: (Any?) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            val item = items[index]
            val modifier = if (index == position) Modifier.focusRequester(requester) else Modifier
            SettingRowContent(item.toString(), null, null, { onSubmit(if (kind == 1) item else index) }, modifier, null, true, null) {
                ToggleGroup(index == position, true, b1.u_2.of(currentComposer), 0)
            }
        }
    }
}
