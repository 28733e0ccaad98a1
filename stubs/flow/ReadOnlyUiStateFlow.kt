/*
 * Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() returns; internal in
 * kotlinx-coroutines) under the shortened name flow.ReadOnlyUiStateFlow: a read-only view delegating
 * to the flow it wraps.
 */
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyUiStateFlow(flow: StateFlow<Any?>) : UiStateFlow, StateFlow<Any?> by flow
