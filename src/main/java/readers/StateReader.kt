/*
 * Reads a snapshot state's value for snapshotFlow: each call returns the state's current value,
 * so the flow emits whenever it changes. kind is the merged lambda's kind (6, the value read).
 */
package readers

import androidx.compose.runtime.State

class StateReader(val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
