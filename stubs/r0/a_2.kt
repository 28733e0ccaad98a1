/*
 * Stands in for the bound reference to the legacy adapter's localToScreen (r0.n_2) that foundation
 * hands to its input request. Plain: internal to the library.
 */
package r0

class a_2(@JvmField val receiver: n_2)
