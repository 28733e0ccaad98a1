package app.sequence

/**
 * Sequence backed by a builder block, an [Iterator], an array or an [Iterable], depending on [mode].
 *
 * @param base Builder block, iterator, array or iterable
 */
class SourceSequence<T>(
    private val base: Any?,
    private val mode: Int,
) : Sequence<T> {
    /**
     * Sequence from a sequence builder. The resulting sequence can be iterated multiple times, with each iteration executing
     * the [block] again.
     *
     * @see sequence
     * @see SequenceScope
     */
    constructor(block: suspend SequenceScope<T>.() -> Unit) : this(block, 0)

    override fun iterator(): Iterator<T> = when (mode) {
        // Each iteration runs the builder block again from its start.
        0 -> kotlin.sequences.iterator(base as suspend SequenceScope<T>.() -> Unit)
        // The same iterator is returned every time, so later calls continue where earlier
        // iteration stopped.
        1 -> base as Iterator<T>

        2 -> (base as Array<T>).iterator()
        else -> (base as Iterable<T>).iterator()
    }
}
