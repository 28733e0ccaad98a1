/*
 * Stands in for foundation's internal clickable node (shortened name) as its press handler reads
 * it: A whether it is enabled, B its onClick. Plain: internal to the library.
 */
package u

class d0_2(@JvmField val A: Boolean, @JvmField val B: () -> Any?)
