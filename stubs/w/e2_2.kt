/*
 * Stands in for foundation's internal scrollable node drag state (shortened name): k the drag
 * scope the current drag runs on, l the scrolling-logic holder (w.c2_2) its block gets. Plain:
 * internal to the library.
 */
package w

class e2_2(@JvmField val l: c2_2) {
    @JvmField var k: k1_2? = null
}
