/*
 * Shows a list of dialog options in a TV lazy column that spans the full width and is capped at
 * 320 dp tall, so longer lists scroll inside the box. The two public constructors differ only in
 * parameter order: (position, onSubmit, items, action) selects mode 1 and (items, position,
 * onSubmit, action) selects mode 0. Both modes hand items, position, the FocusRequester and
 * onSubmit to DialogOptionItems, and its result becomes the column's content.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyColumn
import app.player2.DialogOptionItems

// DialogContent: scrolling option list inside a AlsaRioDialog.
// mode selects which list variant is rendered (0 or 1).
class DialogContent private constructor(
    private val mode: Int,
    private val position: Int,
    private val onSubmit: (Any?) -> Unit,
    private val items: List<*>,
    private val action: FocusRequester
) {
    // mode 1
    constructor(position: Int, onSubmit: (Any?) -> Unit, items: List<*>, action: FocusRequester) :
        this(1, position, onSubmit, items, action)

    // mode 0
    constructor(items: List<*>, position: Int, onSubmit: (Any?) -> Unit, action: FocusRequester) :
        this(0, position, onSubmit, items, action)

    /**
     * Mode 0 passes 1 as the last DialogOptionItems argument and every other mode passes 2. Both
     * modes space rows 8 dp apart and add 4 dp of padding at the top and bottom of the list.
     */
    @Composable
    fun ColumnScope.Content() {
        when (mode) {
            0 -> {
                // list content is rebuilt when the items, position or callback change
                Box(modifier = Modifier.fillMaxWidth(1f).heightIn(max = 320.dp)) {
                    val arrangement = Arrangement.spacedBy(8.dp)
                    val padding = PaddingValues(vertical = 4.dp)
                    // Remembering the content under these keys hands the column the same builder
                    // object on every recomposition until a key changes, so the column does not
                    // receive a fresh builder each time.
                    val content = remember(items, position, onSubmit) {
                        DialogOptionItems(items, position, action, onSubmit, 1)
                    }
                    TvLazyColumn(
                        contentPadding = padding,
                        verticalArrangement = arrangement,
                        content = content
                    )
                }
            }
            else -> {
                // list content is rebuilt when the items, position or callback change
                Box(modifier = Modifier.fillMaxWidth(1f).heightIn(max = 320.dp)) {
                    val arrangement = Arrangement.spacedBy(8.dp)
                    val padding = PaddingValues(vertical = 4.dp)
                    val content = remember(items, position, onSubmit) {
                        DialogOptionItems(items, position, action, onSubmit, 2)
                    }
                    TvLazyColumn(
                        contentPadding = padding,
                        verticalArrangement = arrangement,
                        content = content
                    )
                }
            }
        }
    }
}
