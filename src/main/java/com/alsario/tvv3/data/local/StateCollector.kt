/*
 * Flow collector chosen by [kind]. Kind 5 writes each emitted value to the given state and to the
 * produceState value (SuspendTask kind 8).
 */
package com.alsario.tvv3.data.local

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    @JvmField val scope: ProduceStateScope<*>,
    @JvmField val source: Any?,
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                (state as MutableState<Any?>).value = value
                (scope as ProduceStateScope<Any?>).value = value
            }
            else -> throw IllegalStateException("StateCollector kind $kind")
        }
    }
}
