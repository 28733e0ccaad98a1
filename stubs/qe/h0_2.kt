/*
 * Stands in for a shortened holder of static state (shortened name used by the code): f is the
 * flag MainActivity clears on start and reads on stop; while it is set, stopping leaves the secure
 * session alone. Plain: nothing in the tree sets it.
 */
package qe

object h0_2 {
    @JvmField var f: Boolean = false
}
