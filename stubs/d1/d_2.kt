/*
 * Stands in for androidx.compose.runtime.collection.MutableVector under its shortened name, as the
 * shrinker's copies of Compose internals use it as a stack: made from its initial (empty) array,
 * e(index, elements) adds elements at index, h is the size, l(index) removes and returns the
 * element at index.
 */
package d1

class d_2<T>(initial: Array<T?>) {
    private val elements = ArrayList<T?>(initial.size)

    val h: Int get() = elements.size

    fun e(index: Int, added: List<T?>): Boolean = elements.addAll(index, added)

    fun l(index: Int): T? = elements.removeAt(index)
}
