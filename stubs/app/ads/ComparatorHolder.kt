/*
 * Stands in for kotlin.comparisons.compareValues (the standard library's null-first comparison of
 * two Comparables) under the project name the compiled comparators call it by.
 */
package app.ads

object ComparatorHolder {
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
