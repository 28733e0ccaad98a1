/*
 * Flow collector chosen by [kind]. Kind 24 animates an Animatable to each emitted value in the
 * given scope (SuspendTask kind 11). Kind 26 asks for a row's next page when the emitted first
 * visible index is within four items of the row's end, the row has more and is not loading
 * (SuspendTask kind 29). Kind 4 keeps each emitted list position in a ScrollTracker
 * (SyncCoroutine kind 12).
 */
package shared

import app.home.ScrollPosition
import app.kids.ScrollTracker
import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ValueCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /** The form that carries one value. */
    constructor(kind: Int, first: Any?) : this(first, null, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> (first as ScrollTracker).position = value as ScrollPosition
            24 -> {
                val animatable = (first as s.c_2<Any?, *>).animatable
                (second as CoroutineScope).launch { animatable.animateTo(value) }
            }
            26 -> {
                val row = first as CatalogRow
                val index = value as Int
                if (row.items.isNotEmpty() && index >= row.items.size - 4 && row.hasMore && !row.isLoading) {
                    (second as () -> Unit).invoke()
                }
            }
            else -> throw IllegalStateException("ValueCollector kind $kind")
        }
    }
}
