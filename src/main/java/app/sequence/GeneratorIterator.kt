/*
 * Iterates one of two sources. For a generator FilterSequence it produces each value from the
 * previous one until null. For a SubSequence it yields the elements of the underlying sequence at
 * positions from kind up to, but not including, function.
 */
package app.sequence

/**
 * Iterator for generator sequences (mode 0) and sub-sequences (mode 1)
 */
class GeneratorIterator<T> private constructor(
    private val mode: Int,
    private val owner: Any
) : Iterator<T> {

    constructor(owner: FilterSequence<T>) : this(0, owner)

    constructor(owner: SubSequence<T>) : this(1, owner)

    private var current: Any? = null
    /**
     * In generator mode, -2 means the seed is not taken yet, -1 that the next value is pending, 0
     * that iteration is finished and 1 that a value is ready. In sub-sequence mode it counts the
     * elements consumed so far.
     */
    private var state = if (mode == 0) -2 else 0
    private val iterator = if (mode == 1) (owner as SubSequence<T>).sequence.iterator() else null

    private fun computeNext() {
        val generator = owner as FilterSequence<T>
        // The first call runs the seed function, and later calls feed the previous value to the
        // next-value function; a null result ends the sequence.
        current = if (state == -2) {
            (generator.source as Function0<T?>)()
        } else {
            (generator.function as Function1<T, T?>)(current!! as T)
        }
        state = if (current == null) 0 else 1
    }

    /**
     * Returns `true` if the iteration has more elements, or `false` if it has none.
     */
    override fun hasNext(): Boolean {
        if (mode == 0) {
            if (state < 0) computeNext()
            return state == 1
        } else {
            val seq = owner as SubSequence<T>
            val it = iterator!!
            while (state < seq.kind && it.hasNext()) {
                it.next()
                state++
            }
            // For kind 2 and function 5, positions 0 and 1 are skipped and positions 2, 3 and 4
            // are returned.
            return state < seq.function && it.hasNext()
        }
    }

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): T {
        if (mode == 0) {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = current as T
            state = -1
            return result
        } else {
            val seq = owner as SubSequence<T>
            val it = iterator!!
            while (state < seq.kind && it.hasNext()) {
                it.next()
                state++
            }
            if (state >= seq.function) throw NoSuchElementException()
            state++
            return it.next()
        }
    }
}
