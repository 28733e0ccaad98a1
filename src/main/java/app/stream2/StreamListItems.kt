/*
 * Fills a lazy list with one item per stream. The keys and content types come from helper objects
 * built over the same list, and StreamListComposable draws each item using this class's settings.
 */
package app.stream2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import app.lists.UiLambda
import app.player2.KeyGenerator2
import app.player2.KeyMapper

internal class StreamListItems(
    val streams: List<Any>,
    val onStreamClick: (Any?) -> Unit,
    val isCompact: Boolean,
    val columns: Int,
    val contentPadding: FocusRequester,
    val itemSpacing: FocusRequester,
    val headers: List<Any>,
    val emptyMessage: String?,
    val sources: List<Any>
) : (Any?) -> Unit {
    /**
     * obj must be a LazyListScope, or the cast throws. An empty streams list adds no items.
     */
    override fun invoke(obj: Any?) {
        (obj as LazyListScope).items(streams.size, KeyMapper(UiLambda(4), streams, 27), KeyGenerator2(23, streams), StreamListComposable(streams, onStreamClick, isCompact, columns, streams, contentPadding, itemSpacing, headers, emptyMessage, sources))
    }
}
