/*
 * Snapshot read of a lazy grid's scroll position for snapshotFlow. Kind 2 reads the first visible
 * item index (SuspendTask's row paging, kind 29).
 */
package lists

class ListStateReader(@JvmField val listState: d0.x, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> listState.d.b.e()
        else -> throw IllegalStateException("ListStateReader kind $kind")
    }
}
