/*
 * Stands in for a library element type under the shortened name ui.u1_2, read in two places: a
 * list key (UiLambda kind 13: the element's a.e()) and androidx.compose.foundation.ScrollState's
 * internals as its scroll-delta consumer reads them (DispatchLambda kind 21: a the value state,
 * e() read and g(v) written; e the max-value state; f the fractional remainder kept between
 * deltas). Plain: the library keeps these private.
 */
package ui

class u1_2(@JvmField val a: Entry) {
    constructor(initial: Int) : this(Entry(initial))

    @JvmField val e = Entry(Int.MAX_VALUE)
    @JvmField var f: Float = 0f

    /** An int state as the compiled code reads it: e() its value (the element's key), g(v) sets it. */
    class Entry(initial: Int) {
        private val state = androidx.compose.runtime.mutableIntStateOf(initial)
        fun e(): Int = state.intValue
        fun g(value: Int) {
            state.intValue = value
        }
    }
}
