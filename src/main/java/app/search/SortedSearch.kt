package app.search

/** Binary search over a sorted list of ints (Kotlin's binarySearch): the index, or -(insertion point) - 1. */
object SortedSearch {
    @JvmStatic
    fun binarySearch(list: List<*>, value: Int): Int = (list as List<Int>).binarySearch(value)
}
