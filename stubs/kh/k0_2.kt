/*
 * Stands in for kotlinx.coroutines.flow's internal null array factory under its shortened name: f
 * makes the array of latest values a combine starts from (lh.c_2.a keeps its own).
 */
package kh

object k0_2 {
    @JvmField val f: () -> Array<Any?>? = { null }
}
