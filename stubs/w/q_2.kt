/*
 * Stands in for kotlin.collections.CollectionsKt's list builders (shortened name used by the code):
 * x is listOf(element), y listOf(vararg elements).
 */
package w

object q_2 {
    @JvmStatic fun <T> x(element: T): List<T> = listOf(element)

    @JvmStatic fun <T> y(elements: Array<out T>): List<T> = listOf(*elements)
}
