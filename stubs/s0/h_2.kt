/*
 * Stands in for a shortened library value that a merged state callback (StateSetterLambda kind
 * 21) receives: two values (a, b) and the flag (c) that chooses b. Its callers show nothing more
 * of it; plain.
 */
package s0

class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
