/*
 * Stands in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value) (shortened class
 * flow.StateFlows): the library's MutableStateFlow, seen through flow.MutableStateFlow.
 */
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

object StateFlows {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow = Delegating(kotlinx.coroutines.flow.MutableStateFlow(value))

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class Delegating(flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>) :
        MutableStateFlow, kotlinx.coroutines.flow.MutableStateFlow<Any?> by flow
}
