/*
 * Renders one category chip for each lazy-list index, marking it selected when its text equals the
 * selected category.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

private class EventsAgendaItemContent(
    private val items: List<String>,
    private val selectedCategory: String,
    private val onClick: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val category = items[index]
        // The click lambda is remembered per onClick and category, so recomposition reuses it
        // until either changes.
        EventChip(
            label = category,
            selected = category == selectedCategory,
            onClick = remember(onClick, category) { { onClick(category) } }
        )
    }
}
