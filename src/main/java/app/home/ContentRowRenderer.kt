/*
 * Renders a full-width HeroCarousel from a ListFilterState's items, passing the modifier field as
 * the header only when showHeader is true.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.catalog3.HeroCarousel

class ContentRowRenderer(
    private val items: ListFilterState,
    private val showHeader: Boolean,
    private val modifier: u1.x,
    private val itemContent: (Any?, Any?, Any?) -> Unit,
    private val spacing: Float,
) {

    @Composable
    operator fun invoke() {
        val items = items.items
        // After the next line, the name modifier refers to the local Compose Modifier rather than
        // the field.
        val header = if (showHeader) modifier else null
        val modifier = Modifier.fillMaxWidth()
        val itemContent = itemContent
        // Keyed on itemContent, so the ItemClickHandler is rebuilt only when a different lambda is
        // passed in.
        val next = remember(itemContent) {
            ItemClickHandler(itemContent, 4)
        }
        HeroCarousel(
            items,
            next,
            header = header,
            spacing = spacing,
            modifier = modifier,
        )
    }
}
