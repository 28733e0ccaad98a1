/*
 * Stands in for androidx.compose.ui.focus.FocusStateImpl (the FocusState the library hands to
 * focus callbacks) under its shortened name: holds the library's FocusState.
 */
package u1

import androidx.compose.ui.focus.FocusState

class f0_2(@JvmField val state: FocusState) : g0_2, FocusState by state {
    override fun equals(other: Any?): Boolean = other is f0_2 && other.state == state
    override fun hashCode(): Int = state.hashCode()
    override fun toString(): String = state.toString()
}
