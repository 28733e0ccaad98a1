/*
 * Keeps one LazyListState per row and focus requesters per row and item, in insertion-ordered
 * maps, so repeated lookups return the same objects.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

internal class HomeRowStateCache {
    val rowStates: LinkedHashMap<String, LazyListState> = LinkedHashMap()
    val itemStates: LinkedHashMap<String, MutableMap<String, FocusRequester>> =
        LinkedHashMap()
    val itemKeys: LinkedHashMap<String, MutableList<Any>> = LinkedHashMap()
    val rowKeys: LinkedHashMap<String, List<Any>> = LinkedHashMap()

    /**
     * Both the row's map and the requester are created on first request, so later calls with the
     * same keys return the stored instance.
     */
    fun getOrCreateItemState(rowKey: String, itemKey: String): FocusRequester {
        val map: MutableMap<String, FocusRequester> = this.itemStates[rowKey]
            ?: LinkedHashMap<String, FocusRequester>().also { itemStates[rowKey] = it }
        return map[itemKey]
            ?: FocusRequester().also { map[itemKey] = it }
    }
}
