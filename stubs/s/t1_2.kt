/*
 * Stands in for the size-animation node's statics (internal to the library) under the shortened
 * name the merged callback uses: a the measurement key, b the lazily made measurer (n1.u_2).
 */
package s

object t1_2 {
    @JvmField val a: Any = Any()
    @JvmField val b: Any = lazy { n1.u_2 { _, _, _ -> } }
}
