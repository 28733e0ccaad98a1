/*
 * Stands in for androidx.compose.ui.Modifier.Node under its shortened name, as compiled Java nodes
 * override it: G0 is onAttach, H0 onDetach, C0() the node's coroutineScope (the library's own).
 */
package p1

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class q_2 : Modifier.Node() {
    open fun G0() {}
    open fun H0() {}
    fun C0(): CoroutineScope = coroutineScope

    override fun onAttach() = G0()
    override fun onDetach() = H0()
}
