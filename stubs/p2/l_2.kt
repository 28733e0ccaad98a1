/*
 * Stands in for androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt under its
 * shortened name: h(node, local) is currentValueOf(local) on a consumer node.
 */
package p2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object l_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(node: Any, local: Any): Any? =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(local as CompositionLocal<Any?>)
}
