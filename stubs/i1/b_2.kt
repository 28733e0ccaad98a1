/*
 * Stands in for kotlinx.collections.immutable's EndOfChain marker (the runtime's internal copy)
 * under its shortened name: a is the marker.
 */
package i1

object b_2 {
    @JvmField val a: Any = Any()
}
