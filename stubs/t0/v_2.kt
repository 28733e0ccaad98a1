/*
 * Stands in for foundation's SelectionAdjustment.Companion (internal, shortened name): d is its
 * Word adjustment. Plain: internal to the library.
 */
package t0

object v_2 {
    @JvmField val d: r8.h_2 = object : r8.h_2 {}
}
