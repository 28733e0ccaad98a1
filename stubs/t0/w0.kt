/*
 * Stands in for foundation's internal text context menu callbacks on the selection manager
 * (shortened name): kind 0 the select-all item's close check, 1 select all, 2 autofill.
 */
package t0

class w0(@JvmField val manager: r0_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> manager.closeAfterSelectAll()
        1 -> manager.selectAll()
        else -> manager.autofill()
    }
}
