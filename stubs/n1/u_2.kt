/*
 * Stands in for the size-animation node's measurer (internal to the library) under its shortened
 * name: d(node, key, input) measures the node's content for the key.
 */
package n1

fun interface u_2 {
    fun d(node: s.z0_2, key: Any, input: Any?)
}
