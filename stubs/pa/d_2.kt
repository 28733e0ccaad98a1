// Stands in for kotlin.comparisons' compareBy(vararg selectors) comparator under its shortened
// name (the six-selector form): compares by the first selector, then the next on a tie.
package pa

class d_2(vararg selectors: (Any?) -> Comparable<*>?) : Comparator<Any?> by compareBy(*selectors)
