/*
 * Stands in for androidx.compose.ui.semantics.SemanticsNode as the shrinker's copy of Compose's
 * scroll-capture candidate walk reads its internals (kept internal by the library) under its
 * shortened name: d the node's own (unmerged) configuration, whose f holds its properties (c
 * contains, g get), d() the coordinator its bounds are taken from, i(includeReplaced,
 * includeFake) its children, hidden what x2.t_2.e reports. A plain holder.
 */
package x2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyKey

class q_2(
    @JvmField val d: Config,
    private val coordinator: LayoutCoordinates?,
    private val children: List<q_2>,
    @JvmField val hidden: Boolean,
) {
    fun d(): LayoutCoordinates? = coordinator

    @Suppress("UNUSED_PARAMETER")
    fun i(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<q_2> = children

    class Config(@JvmField val f: Properties)

    class Properties(private val values: Map<SemanticsPropertyKey<*>, Any?>) {
        fun c(key: SemanticsPropertyKey<*>): Boolean = key in values
        fun g(key: SemanticsPropertyKey<*>): Any? = values[key]
    }
}
