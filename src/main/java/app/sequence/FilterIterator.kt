package app.sequence

/**
 * Iterates over the source returning the elements that do not match the predicate (mode 0)
 * or the elements up to the first one that does not match it (mode 1).
 */
class FilterIterator<T> private constructor(private val mode: Int, private val owner: FilterSequence<T>) : Iterator<T> {
    constructor(owner: FilterSequence<T>) : this(0, owner)

    constructor(owner: FilterSequence<T>, marker: Byte) : this(1, owner)

    // -1 = next element not computed yet; 0 = no more elements; 1 = next element ready in nextItem
    private val iterator: Iterator<T> =
        (owner.source as Sequence<T>).iterator()
    private var state = -1
    private var nextItem: T? = null
    private val predicate = owner.function as (T) -> Boolean

    /**
     * Matching elements are skipped. An empty or all-matching source ends with state 0.
     */
    private fun computeNextWhile() {
        while (iterator.hasNext()) {
            val e = iterator.next()
            if (predicate(e)) continue
            nextItem = e
            state = 1
            return
        }
        state = 0
    }

    /**
     * State 0 is final. After the first non-matching element, later source elements are never
     * read, even ones that would match.
     */
    private fun computeNextMatching() {
        if (iterator.hasNext()) {
            val e = iterator.next()
            if (predicate(e)) {
                state = 1
                nextItem = e
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            if (mode == 0) computeNextWhile() else computeNextMatching()
        }
        return state == 1
    }

    override fun next(): T {
        if (state == -1) {
            if (mode == 0) computeNextWhile() else computeNextMatching()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextItem as T
        // Resetting to -1 means hasNext can be called repeatedly without consuming anything. Only
        // next advances the source.
        nextItem = null
        state = -1
        return result
    }
}
