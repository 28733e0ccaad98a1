/*
 * Stands in for a compose ui internal traversable node (shortened name) whose t flag a
 * traversal looks for. Plain: internal to the library.
 */
package app.ads

class l1_2(@JvmField val t: Boolean) : p2.b2_2
