/*
 * Stands in for the Compose runtime's internal SlotWriter under its shortened name: t is the
 * current group, c(anchor) an anchor's group index, a(amount) advances the current group by
 * amount. Plain: internal to the runtime.
 */
package b1

class s2 {
    @JvmField var t: Int = 0

    /** anchorIndex: the group index an anchor points at. */
    fun c(anchor: a_2): Int = anchor.a

    /** advanceBy(amount) */
    fun a(amount: Int) {
        t += amount
    }
}
