/*
 * Stands in for androidx.compose.foundation.ScrollState's internals (shortened name) as its
 * scroll-delta consumer reads them: a the value state (e() read, g(v) write), e the max-value
 * state (e()), f the fractional remainder kept between deltas. Plain: the library keeps these
 * private.
 */
package ui

class u1_2(initial: Int) {
    @JvmField val a = IntState(initial)
    @JvmField val e = IntState(Int.MAX_VALUE)
    @JvmField var f: Float = 0f

    /** A MutableIntState as the compiled code reads it: e() intValue, g(v) sets it. */
    class IntState(initial: Int) {
        private val state = androidx.compose.runtime.mutableIntStateOf(initial)
        fun e(): Int = state.intValue
        fun g(value: Int) {
            state.intValue = value
        }
    }
}
