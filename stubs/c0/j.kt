/*
 * Stands in for foundation's internal LazyListItemProviderImpl (shortened name): the list state
 * (a), the interval content (b), the item scope (c) and the key-index map (d). Plain: internal to
 * the library.
 */
package c0

class j(@JvmField val a: x, @JvmField val b: h_2, @JvmField val c: c_2, @JvmField val d: e0.z0_2)
