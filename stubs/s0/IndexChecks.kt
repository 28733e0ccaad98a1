/*
 * Stands in for the shortened index check (s0.IndexChecks) that compiled code calls on indices:
 * a negative index is out of bounds.
 */
package s0

object IndexChecks {
    @JvmStatic
    fun checkIndex(index: Int) {
        if (index < 0) throw IndexOutOfBoundsException("Index $index is negative")
    }
}
