/*
 * Stands in for androidx.compose.foundation.ScrollState under its shortened name: a ScrollableState
 * that hands every member on to the library's own ScrollState it holds (built from the initial
 * position when the code constructs one). Field a is the scroll position state the library keeps
 * (mutableIntStateOf); its e() reads the position.
 */
package u

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState

class u1_2(@JvmField val state: ScrollState) : ScrollableState by state {
    constructor(initial: Int) : this(ScrollState(initial))

    @JvmField val a: Position = Position(state)

    /** The scroll position as the library's int state reads it: e() is getIntValue. */
    class Position(private val state: ScrollState) {
        fun e(): Int = state.value
    }
}
