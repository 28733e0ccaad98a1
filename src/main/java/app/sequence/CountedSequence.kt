package app.sequence

/**
 * [sequence] without its first [count] elements, or (when [take] is set) only its first [count]
 * elements; TakeDropIterator does the counting.
 */
class CountedSequence<T>(val sequence: Sequence<T>, val count: Int, val take: Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = if (take) TakeDropIterator(this, 0) else TakeDropIterator(this)
}
