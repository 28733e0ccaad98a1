/*
 * Stands in for a shortened class that SavedItemFlowMapper's mode 4 (load more near the end of a
 * list) reads: e must be true and f false before loading, and a and b are handed to the load-more
 * callback. Nothing constructs mode 4, so no caller tells more: a plain holder of the four values.
 */
package hb

class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val e: Boolean, @JvmField val f: Boolean)
