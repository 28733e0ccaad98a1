/*
 * A snapshot read, chosen by kind, that snapshotFlow turns into a flow. Kind 29: the indexes of the
 * rows a lazy list shows, read again whenever the list scrolls or the row count (second) changes.
 */
package app.detail

class SnapshotReader(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val listState = first as c0.x
        (second as b1.j1_2).e()
        return listState.state.layoutInfo.visibleItemsInfo.map { it.index }
    }
}
