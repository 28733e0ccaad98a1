/*
 * Stands in for the collector of a legacy text field's input-session changes (internal to
 * foundation) under its shortened name. Plain: the library never hands it out; it takes the
 * changes and does nothing with them.
 */
package i0

import kotlinx.coroutines.flow.FlowCollector

class b0_2(
    val state: v0,
    val inputService: Any?,
    val manager: Any?,
    val imeOptions: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
