/*
 * Item content for a lazy list. It looks up a Season by index and passes it to SeasonCard with a
 * remembered SeasonSelectAction built from itemContent.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.Season

class SeasonItemContent(
    private val items: List<Season>,
    private val itemContent: (Season) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on itemContent and item, so the same action instance is reused until either one
        // changes.
        val onClick = androidx.compose.runtime.remember(itemContent, item) {
            SeasonSelectAction(itemContent, item)
        }
        SeasonCard(season = item, onClick = onClick, null)
    }
}
