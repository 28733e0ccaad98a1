/*
 * Keeps a doubly linked chain of nodes whose links are read and swapped atomically through two
 * field updaters, so several threads can unlink nodes at once. Subclasses decide when a node
 * counts as removed. unlink splices the chain around every run of removed nodes next to this one,
 * and clearPrev cuts only the backward link.
 */
package app.lists

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(prev: nh.q_2?) {
    // Accessed only through the atomic field updaters in the companion object
    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any? = prev

    /**
     * Returns `true` if the node is removed.
     */
    abstract val isRemoved: Boolean

    /**
     * Unlinks this node by joining its nearest neighbours that are not removed.
     */
    fun unlink() {
        if (getNext() == null) return // nothing to unlink without a next node
        restart@ while (true) {
            // Walks backwards to the nearest node that is not removed; prev stays null if every
            // earlier node is removed or this node has no predecessor.
            var prev = prevUpdater.get(this) as ListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as ListNode?
            }
            var next = getNext()!!
            // The forward walk stops at the last node even when that node is removed, so the chain
            // always keeps a tail to splice onto.
            while (next.isRemoved) {
                next = next.getNext() ?: break
            }
            while (true) {
                val oldPrev = prevUpdater.get(next) as ListNode?
                val newPrev = if (oldPrev == null) null else prev
                do {
                    if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                        if (prev != null) nextUpdater.set(prev, next)
                        // Another thread may have removed either neighbour in the meantime;
                        // starting the splice over keeps removed nodes from staying reachable.
                        if (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved) continue@restart
                        return
                    }
                } while (prevUpdater.get(next) === oldPrev)
            }
        }
    }

    fun clearPrev() { prevUpdater.set(this, null) }

    /**
     * Returns the next node, or null if there is none or the next slot holds the end marker.
     */
    fun getNext() : ListNode? = nextUpdater.get(this).let { if (it === nh.a_2.a) null else it as ListNode? }

    companion object {
        @JvmField val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
