/*
 * Wraps an iterator to skip the first count elements, to stop after count elements, or to pair
 * each element with its index, with type choosing the behaviour. Only the take and drop
 * constructors read a CountedSequence.
 */
package app.sequence

import kotlin.collections.IndexedValue

/** Iterador que omite los primeros elementos (drop), limita su número (take) o indexa cada elemento. */
class TakeDropIterator<T> private constructor(
    /** Modo: 0 = drop, 1 = take, 2 = indexación. */
    private val type: Int,
    /** Elementos restantes por omitir o tomar; en modo indexación, el índice siguiente. */
    private var left: Int,
    private val iterator: Iterator<T>,
) : Iterator<T> {
    constructor(sequence: CountedSequence<T>, seed: Byte) : this(1, sequence.count, sequence.sequence.iterator())

    constructor(sequence: CountedSequence<T>) : this(0, sequence.count, sequence.sequence.iterator())

    constructor(
        delegate: Iterator<T>,
    ) : this(2, 0, delegate)

    override fun hasNext(): Boolean {
        when (type) {
            0 -> {
                // Skipping happens lazily on the first hasNext or next call and runs only once,
                // since left stays at 0 afterwards.
                while (left > 0 && iterator.hasNext()) {
                    iterator.next(); left--
                }
                return iterator.hasNext()
            }

            1 -> return left > 0 && iterator.hasNext()
        }
        return iterator.hasNext()
    }

    override fun next(): T {
        when (type) {
            0 -> {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next(); left--
                }
                return iterator.next()
            }

            1 -> {
                // Only the take limit is checked here; once the source runs out, the source's own
                // next decides what is thrown.
                if (left == 0) throw NoSuchElementException()
                left--
                return iterator.next()
            }

            else -> {
                // left counts the elements returned. Past Int.MAX_VALUE it wraps to a negative
                // value, which is reported as ArithmeticException rather than as a bad index.
                left++
                val index = left - 1
                if (index < 0) throw ArithmeticException("Index overflow has happened.")
                return IndexedValue(index, iterator.next()) as T
            }
        }
    }
}
