/*
 * Draws one row of a category rail inside a lazy list. invoke receives the item scope, index,
 * composer and change flags, and passes them to the composable item body. The body looks up the
 * category at that index and works out the selected, favorites and empty flags. It then draws a
 * Card whose fill and border depend on selection and on a remembered focus flag. A click reports
 * the category through onItemClick. Only the null entry carries the shared focus requester, so
 * outside code can move focus to that entry.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Holds the data and callbacks each rail row reads. It is a four-argument function so that a lazy
 * list can call it as an item slot.
 */
class CategoryRailItemContent(
    private val items: List<String?>,
    private val favoritesLabel: String?,
    private val focusRequester: FocusRequester,
    private val onFocusedState: () -> Unit,
    private val onItemClick: (String?) -> Unit,
    private val selectedId: String,
    private val emptyText: String,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The index must be valid for items, because items[index] throws otherwise. The focus flag is
     * remembered per row, and the key handler is rebuilt only when onFocusedState changes.
     */
    private val itemContent: @Composable (LazyItemScope, Int) -> Unit = { _, index ->
        val category = items[index]
        val isFavorites = category == "__selvemex_favorites__"
        val isEmpty = category == null
        val isSelected = when {
            // A null entry counts as selected when favoritesLabel is null or blank. Any other
            // category is selected when it equals favoritesLabel ignoring case, so "News" matches
            // "news".
            category == null -> favoritesLabel.isNullOrBlank()
            else -> category.equals(favoritesLabel, ignoreCase = true)
        }
        val isFocused = remember { mutableStateOf(false) }
        val keyHandler = remember(onFocusedState) { RightKeyHandler(onFocusedState) }
        Card(
            onClick = { onItemClick(category) },
            modifier = (if (isEmpty) Modifier.focusRequester(focusRequester) else Modifier)
                .fillMaxWidth()
                .height(38.dp)
                .onFocusChanged { isFocused.value = it.isFocused }
                .onKeyEvent(keyHandler),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = when {
                    // Selection wins over focus: a selected row keeps liveColor even while it is
                    // focused, and its border width stays 0 dp.
                    isSelected -> liveColor
                    // A row that is focused but not selected gets a 14% white fill and a 2 dp
                    // border at 72% white.
                    isFocused.value -> Color.White.copy(alpha = 0.14f)
                    else -> Color.Transparent
                }
            ),
            border = BorderStroke(
                width = if (!isFocused.value || isSelected) 0.dp else 2.dp,
                color = if (isFocused.value && !isSelected) Color.White.copy(alpha = 0.72f) else Color.Transparent
            )
        ) {
            // The chip gets the category, emptyText as the fallback label, selectedId as the
            // custom label used when the entry is the favorites sentinel, and the focus state
            // itself rather than a read value.
            CategoryChipContent(
                hasCustomLabel = isFavorites,
                customLabel = selectedId,
                category = category,
                defaultLabel = emptyText,
                expanded = isSelected,
                focusedState = isFocused,
            )
        }
    }

    /**
     * The casts throw unless p1 is the item scope, p2 and p4 are numbers and p3 is the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The lazy list calls this slot with its own composer; the item body is already a composable lambda
        // (the Compose compiler makes it one), so it is called as it is: wrapped again it threw on first use.
        (itemContent as Any as ComposableLambda)
            .invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }
}
