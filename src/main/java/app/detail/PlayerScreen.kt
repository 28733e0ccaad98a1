/*
 * Composables the detail screen's compiled pieces reach under PlayerScreen, in the compiled form
 * their callers use (the composer and its changed flags last): SelectionRow, the tab strip of
 * the people row (one button per PeopleTabItem, the selected tab filled; a click hands the item's
 * tab to onChange through ActionDispatcher kind 4).
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

object PlayerScreen {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun SelectionRow(value: SelectionState, items: List<*>?, requester: FocusRequester?, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        (@Composable {
            Row(Modifier.padding(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items.orEmpty().filterIsInstance<PeopleTabItem>().forEach { item ->
                    val onClick = ActionDispatcher(onChange, item, 4)
                    val modifier = Modifier.focusRequester(if (item.tab == value && requester != null) requester else item.focusRequester)
                    if (item.tab == value) {
                        Button(onClick = { onClick() }, modifier = modifier) { Text(item.label) }
                    } else {
                        OutlinedButton(onClick = { onClick() }, modifier = modifier) { Text(item.label) }
                    }
                }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
