/*
 * Builds the row content for a lazy list of subtitle sources. Each index maps to a key, and that
 * key's status, focus and selection feed a CatalogItem whose click action depends on mode.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.catalog3.CatalogItem
import app.catalog3.SourceChip
import app.catalog3.SourceStatus
import app.settings2.DetailLauncher

/**
 * A key missing from states counts as SUCCESS, and a key is selected only when its status is
 * SUCCESS. itemModifiers is read at index + 1, so it needs one more entry than keys.
 */
internal fun SubtitleItemContent(
    keys: List<String>,
    states: LinkedHashMap<String, SourceChip>,
    selected: List<String>,
    focusedKey: String?,
    onSelect: (String) -> Unit,
    itemModifiers: List<FocusRequester>,
    mode: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val key = keys[index]
    val status = states[key]?.status ?: SourceStatus.SUCCESS
    val isFocused = focusedKey == key
    val isSelected = selected.contains(key) && status == SourceStatus.SUCCESS
    val modifier = Modifier.focusRequester(itemModifiers[index + 1])
    when (mode) {
        0 -> {
            val callback = remember(onSelect, key) { { onSelect(key) } }
            CatalogItem(key, isFocused, status, isSelected, callback, modifier)
        }
        else -> {
            // isSelected is part of this remember key, so the DetailLauncher is rebuilt whenever
            // the row's selection flips.
            CatalogItem(
                key, isFocused, status, isSelected,
                remember(isSelected, onSelect, key) { DetailLauncher(isSelected, onSelect, key, 2) },
                modifier,
            )
        }
    }
}
