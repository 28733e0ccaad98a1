/*
 * Fills a LazyListScope with one row per item, rendering each through an agenda or language item
 * composable chosen by variant and passing along the selected key and the selection callback.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.selvemex.tv.presentation.screens.settings.components.LanguageItemContent

class LazyItemsContent(
    private val items: List<Any?>,
    private val selected: String,
    private val onSelect: (Any?) -> Unit,
    private val variant: Int
) : (LazyListScope) -> Unit {

    /**
     * Any variant other than 0 falls through to the language list.
     */
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // Items of the events agenda row
            0 -> scope.items(items) { item ->
                EventsAgendaItemContent(item, selected, onSelect)
            }
            // Items of the language selection list
            else -> scope.items(items) { item ->
                LanguageItemContent(item, selected, onSelect)
            }
        }
    }
}
