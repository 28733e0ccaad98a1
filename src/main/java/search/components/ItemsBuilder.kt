/*
 * Acts as a function object handed to a lazy layout as its content lambda, emitting one composable
 * per element of the stored list, with the receiver scope cast according to kind.
 */
package search.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text

// Kind 0 fills the shimmer grid, any other kind fills a lazy column.
class ItemsBuilder(private val kind: Int, private val items: ArrayList<*>) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            // A kind that does not match the actual scope type throws ClassCastException;
            // ShimmerCard ignores the element, so only the list's size matters here.
            0 -> (obj as LazyGridScope).items(items) { ShimmerCard() }
            else -> (obj as LazyListScope).items(items) { item -> Text(item.toString()) }
        }
    }
}
