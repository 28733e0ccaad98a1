/*
 * Stands in for foundation's internal NearestRangeKeyIndexMap (shortened name): the key-to-index
 * map of a lazy layout over the items of range a in content b. Plain: internal to the library.
 */
package e0

class z0_2(@JvmField val a: pe.d_2, @JvmField val b: Any?)
