/*
 * Stands in for foundation's internal draggable/scrollable state (shortened name) as its drag
 * wrapper reads it: d the "is dragging" state, c its MutatorMutex, b the drag scope it hands the
 * block. Plain: internal to the library.
 */
package w

import androidx.compose.foundation.MutatorMutex

class k_2(@JvmField val b: k1_2) {
    @JvmField val c = MutatorMutex()
    @JvmField val d = androidx.compose.runtime.mutableStateOf(false)
}
