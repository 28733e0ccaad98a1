/*
 * Stands in for foundation's internal scrolling logic as a nested-scroll delta mapper reads it
 * (shortened name): c(source, offset, direction) maps an offset; k and j are the arguments it is
 * called with. Plain: internal to the library.
 */
package app.ads

interface e2_2 {
    val k: Any?
    val j: Any?
    fun c(source: Any?, offset: Long, direction: Any?): Long
}
