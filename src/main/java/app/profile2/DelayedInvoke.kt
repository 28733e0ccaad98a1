/*
 * Repeats one call on the coroutine context twice, then invokes a() on the indexed item only when
 * the position lies inside the list.
 */
package app.profile2

import kotlin.coroutines.coroutineContext

// Waits two frames, then calls a() on the item at position; failures are ignored.
suspend fun DelayedInvoke(position: Int, items: List<u1.x>) {
    repeat(2) {
        b1.v_2.x(coroutineContext).e(tb.k_2(26))
    }
    if (!items.isEmpty() && position >= 0 && position < items.size) {
        runCatching {
            val target = items[position]
            u1.x.b
            target.a()
        }
    }
}
