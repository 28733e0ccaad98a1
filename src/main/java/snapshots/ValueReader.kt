/*
 * Snapshot read for snapshotFlow, chosen by [kind]. Kind 4 reads a transition's child
 * transitions (SuspendTask kind 8), so the flow emits when that list changes.
 */
package snapshots

class ValueReader(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (target as s.q1_2<*>).j.toList()
        else -> throw IllegalStateException("ValueReader kind $kind")
    }
}
