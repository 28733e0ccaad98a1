/*
 * Stands in for kotlin.comparisons.compareValues (shortened class comparison.FontLoadCallback, as the
 * compiled comparators call it): hands on to the standard library's compareValues, nulls first.
 */
package comparison

object FontLoadCallback {
    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
