/*
 * A single function object whose behaviour depends on kind. Kind 0 stores the string value into an
 * Int-keyed map at index. Kinds 1 and 2 schedule nested prefetch of a run of items starting at
 * index, for a list or a grid. Any other kind inserts the target collection into the passed list
 * at index. Every branch returns Unit except the insert, which returns the Boolean from addAll.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot

@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal class ListInsertAction(
    private val target: Any?,
    private val index: Int,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind 3 reaches the else branch, so invoke inserts elements into the given list. For example,
     * index 2 with [x] turns [a, b, c] into [a, b, x, c].
     */
    constructor(index: Int, elements: Collection<*>) : this(elements, index, 3)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as MutableMap<Int, String>)[index] = value as String
                Unit
            }
            1 -> {
                target as LazyListState
                val result = value as NestedPrefetchScope
                // The start index is read outside snapshot read tracking.
                val firstIndex = Snapshot.withoutReadObservation { index }
                // An unspecified nested count (-1) falls back to two items.
                var requested = result.nestedPrefetchItemCount
                if (requested == -1) {
                    requested = 2
                }
                // With index 5 and the fallback count of 2, items 5 and 6 are scheduled.
                for (offset in 0 until requested) {
                    result.schedulePrefetch(firstIndex + offset)
                }
                Unit
            }
            2 -> {
                target as LazyGridState
                val result = value as NestedPrefetchScope
                val firstIndex = Snapshot.withoutReadObservation { index }
                // An unspecified nested count (-1) falls back to two items.
                var requested = result.nestedPrefetchItemCount
                if (requested == -1) {
                    requested = 2
                }
                for (offset in 0 until requested) {
                    result.schedulePrefetch(firstIndex + offset)
                }
                Unit
            }
            else -> (value as MutableList<Any?>).addAll(index, target as Collection<Any?>)
        }
    }
}
