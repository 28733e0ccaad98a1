// Stands in for androidx.compose.ui.node.ObserverModifierNode under its shortened name: l0 is
// onObservedReadsChanged.
package p2

import androidx.compose.ui.node.ObserverModifierNode

interface j1_2 : ObserverModifierNode {
    fun l0()

    override fun onObservedReadsChanged() = l0()
}
