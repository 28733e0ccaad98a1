/*
 * Stands in for foundation's internal TextContextMenuDataNode (shortened name): a traversable
 * node (p2.b2_2) whose t is the data it hands a visitor. Plain: internal to the library.
 */
package o0

class a_2(@JvmField val t: Any?) : p2.b2_2
