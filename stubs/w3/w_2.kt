/*
 * Stands in for kotlin.collections.AbstractList's list iterator (private to the standard library)
 * under its shortened name: a read-only ListIterator over list from index, reading through get.
 */
package w3

class w_2(private val list: List<Any?>, private var index: Int) : ListIterator<Any?> {
    init {
        if (index < 0 || index > list.size) throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
    }

    override fun hasNext(): Boolean = index < list.size
    override fun next(): Any? = if (hasNext()) list[index++] else throw NoSuchElementException()
    override fun hasPrevious(): Boolean = index > 0
    override fun previous(): Any? = if (hasPrevious()) list[--index] else throw NoSuchElementException()
    override fun nextIndex(): Int = index
    override fun previousIndex(): Int = index - 1
}
