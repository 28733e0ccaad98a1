/*
 * Snapshot read of a lazy grid's scroll position for snapshotFlow. Kind 2 reads the first visible
 * item index (SuspendTask's row paging, kind 29); kind 0 the position to restore later, the first
 * visible item's index with its scroll offset (SyncCoroutine kind 12).
 */
package lists

import app.home.ScrollPosition

class ListStateReader(@JvmField val listState: d0.x, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ScrollPosition(listState.d.b.e(), listState.d.c.e())
        2 -> listState.d.b.e()
        else -> throw IllegalStateException("ListStateReader kind $kind")
    }
}
