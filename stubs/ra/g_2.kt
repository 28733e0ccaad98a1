// Stands in for kotlin.comparisons' compareBy(vararg selectors) comparator under its shortened
// name: compares by the first selector, then the next on a tie.
package ra

class g_2(vararg selectors: (Any?) -> Comparable<*>?) : Comparator<Any?> by compareBy(*selectors)
