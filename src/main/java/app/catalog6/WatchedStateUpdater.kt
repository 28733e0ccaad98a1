/*
 * Writes a focus snapshot into one of two state holders on a ListFilterState receiver. The five
 * arguments become a HomeScreenFocusState of four ints and a map. target picks the holder: 0
 * selects primaryFocusState, and any other value selects secondaryFocusState.
 */
package app.catalog6

import app.func.ComposableFunction3
import app.home.HomeScreenFocusState
import kotlin.jvm.internal.i_2

class WatchedStateUpdater(
    arity: Int,
    obj: Any?,
    label: Class<*>?,
    name: String?,
    signature: String?,
    descriptors: Int,
    @JvmField val target: Int
) : i_2(
    arity,
    descriptors,
    label,
    obj,
    name,
    signature
), ComposableFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        when (target) {
            0 -> {
                val owner = receiver as ListFilterState
                val newState = HomeScreenFocusState(
                    (p1 as Number).toInt(),
                    (p2 as Number).toInt(),
                    (p3 as Number).toInt(),
                    (p4 as Number).toInt(),
                    p5 as Map<*, *>
                )
                val stateFlow = owner.primaryFocusState
                // The value is replaced only when it differs, so repeating the same snapshot
                // leaves the holder untouched. A non-numeric value in the first four arguments, or
                // a non-map fifth argument, throws ClassCastException.
                if (stateFlow.value != newState) {
                    stateFlow.replace(null, newState)
                }
                return Unit
            }

            else -> {
                val owner = receiver as ListFilterState
                val newState = HomeScreenFocusState(
                    (p1 as Number).toInt(),
                    (p2 as Number).toInt(),
                    (p3 as Number).toInt(),
                    (p4 as Number).toInt(),
                    p5 as Map<*, *>
                )
                val stateFlow = owner.secondaryFocusState
                if (stateFlow.value != newState) {
                    stateFlow.replace(null, newState)
                }
                return Unit
            }
        }
    }
}
