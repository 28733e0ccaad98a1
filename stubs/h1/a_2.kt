/*
 * Stands in for a persistent ordered set's links (the runtime's internal copy of
 * kotlinx.collections.immutable): a the previous element, b the next.
 */
package h1

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
