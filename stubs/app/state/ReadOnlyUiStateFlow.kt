// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (internal in kotlinx-coroutines; the
// public face of MutableStateFlow.asStateFlow()): a read-only view of a StateFlow, delegating to it.
package app.state

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyUiStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
