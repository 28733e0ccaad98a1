/*
 * Stands in for foundation's internal BringIntoViewResponder node (shortened name): t the
 * responder's parent coordinates (p2.f1_2); O0(node, child, bounds) the child's requested bounds
 * (bounds provider's rectangle), or null when it gives none. Plain: internal to the library.
 */
package f0

abstract class i_2 {
    abstract val t: p2.f1_2

    companion object {
        @JvmStatic
        fun O0(node: i_2, child: p2.f1_2, bounds: cf.r0_2): v1.b_2? = bounds.invoke() as v1.b_2?
    }
}
