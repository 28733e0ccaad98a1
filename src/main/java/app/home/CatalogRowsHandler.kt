/*
 * Acts as one (Any?) -> Any? function whose argument is cast according to variant: LazyListScope,
 * LibraryOption or Boolean. Lazy-row variants register one entry per element and pass the list and
 * callback into CatalogRowItemContent. Option variants find the element whose key equals the
 * option's key and pass it to callback. Every path returns Unit.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import app.catalog.ui.Filter
import app.catalog.ui.LibraryOption
import app.catalog.ui.LibraryTypeTab
import app.detail.CallbackLambda
import app.detail.ListItemAccessor

// Shared handler whose behaviour is chosen by variant:
// 0, 1, 4 fill a lazy row, 2 and 3 resolve a selected option, 5 reports the item count.
class CatalogRowsHandler(
    private val items: List<*>,
    private val callback: (Any?) -> Any?,
    private val variant: Int,
) : (Any?) -> Any? {

    /**
     * Without a variant the handler defaults to 5, the count-reporting branch.
     */
    constructor(items: List<*>, callback: (Any?) -> Any?) : this(items, callback, 5)

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    CallbackLambda(CatalogItemKey(10), items, 14),
                    ListItemAccessor(11, items),
                    j1.e_2(802480018, CatalogRowItemContent(items, callback, 1), true),
                )
            }

            1 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    CallbackLambda(CatalogItemKey(9), items, 13),
                    ListItemAccessor(10, items),
                    j1.e_2(802480018, CatalogRowItemContent(items, callback, 0), true),
                )
            }

            2 -> {
                val option = arg as LibraryOption
                // Elements are cast to LibraryTypeTab; the first key match wins, and without one
                // callback is not called.
                val match = items.firstOrNull { (it as LibraryTypeTab).key == option.key } as LibraryTypeTab?
                if (match != null) {
                    callback(match)
                }
                return Unit
            }

            3 -> {
                val option = arg as LibraryOption
                // Same lookup over Filter elements.
                val match = items.firstOrNull { (it as Filter).key == option.key } as Filter?
                if (match != null) {
                    callback(match)
                }
                return Unit
            }

            4 -> {
                val scope = arg as LazyListScope
                // take(8) caps the row, so 12 items show only 8; this variant passes null where
                // the others pass a CallbackLambda.
                val shown = items.take(8)
                scope.items(
                    shown.size,
                    null,
                    ListItemAccessor(23, shown),
                    j1.e_2(802480018, CatalogRowItemContent(shown, callback, 3), true),
                )
            }

            else -> {
                // Any variant value other than 0 to 4 reaches here; false reports nothing.
                if (arg as Boolean) {
                    callback(items.size)
                }
                return Unit
            }
        }
        return Unit
    }
}
