/*
 * Stands in for kotlin.comparisons.ComparisonsKt under its shortened name: g is compareValues
 * (nulls first); hands on to the standard library's own function.
 */
package w

object s0_2 {
    @JvmStatic fun <T : Comparable<*>> g(a: T?, b: T?): Int = compareValues(a, b)
}
