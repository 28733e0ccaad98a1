/*
 * Stands in for kotlin.comparisons.compareValues (the standard library's null-first comparison of
 * two Comparables) under the project name the compiled comparators call it by.
 */
package app.ads

object ComparatorHolder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int =
        kotlin.comparisons.compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}
