/*
 * Builds the item block for a lazy row: invoke takes the row scope, sizes it to items, and gives
 * it key, content-type and content factories built from the same list and captured state. Both
 * kinds follow the same steps and differ only in the numbers they pass.
 */
package app.detail

import app.catalog.CatalogStyle

/** Fills a lazy row with one item per entry of [items]; [kind] selects the row variant. */
class LazyRowItems(
    val items: List<*>,
    val key: String,
    val stateA: u1.x,
    val stateB: u1.x,
    val labels: Map<*, *>,
    val content: (Any?) -> Any?,
    val headerState: CatalogStyle,
    val footer: u1.x,
    val stateC: (Any?) -> Any?,
    val spacing: Int,
    val itemScope: () -> Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 builds a3.b0_2 with 11, uses variant 2 for keys and content type, and uses
            // variant 0 for the item content; any other kind uses 13, 6 and 1 instead.
            0 -> {
                val lazyRow = p1 as c0.h_2
                val keySelector = a3.b0_2(11)
                val size = items.size
                val keys = RowKey(keySelector, items, 2)
                val contentType = RowContentType(2, items)
                val item = RowItemContent(
                    items, key, stateA, stateB, labels, content, headerState, footer, stateC, spacing, itemScope, 0,
                )
                lazyRow.r(size, keys, contentType, j1.e_2(2039820996, item, true))
            }
            else -> {
                val lazyRow = p1 as c0.h_2
                val keySelector = a3.b0_2(13)
                val size = items.size
                val keys = RowKey(keySelector, items, 6)
                val contentType = RowContentType(6, items)
                val item = RowItemContent(
                    items, key, stateA, stateB, labels, content, headerState, footer, stateC, spacing, itemScope, 1,
                )
                lazyRow.r(size, keys, contentType, j1.e_2(2039820996, item, true))
            }
        }
    }
}
