package app.sequence

/**
 * A sequence whose behaviour depends on [kind]: 0 returns the values of [source] that do not
 * match [function], 1 generates values starting from [source], 2 returns the values of [source]
 * while they match [function], and any other kind transforms them with [function].
 */
class FilterSequence<T> private constructor(
    /**
     * The kind of sequence
     */
    val kind: Int,
    /**
     * The predicate, next-value function or transformer of this sequence.
     */
    val function: Function<*>,
    /**
     * The underlying sequence, or the function that creates the initial value of a generator.
     */
    val source: Any
) : Sequence<T> {
    /**
     * The source is itself a FilterSequence; its values that do not match the predicate are returned.
     */
    constructor(source: FilterSequence<*>, predicate: (Any?) -> Boolean) : this(0, predicate, source)

    /**
     * kind is passed through unchanged. 2 gives take-while, and any value other than 0, 1 or 2
     * gives a transform.
     */
    constructor(sequence: Sequence<*>, transformer: (Any?) -> Any?, kind: Int) : this(kind, transformer, sequence)

    constructor(getInitialValue: () -> Any?, getNextValue: (Any?) -> Any?) : this(1, getNextValue, getInitialValue)

    /**
     * Every call builds a new iterator, so iteration restarts from the source each time.
     */
    override fun iterator(): Iterator<T> = when (kind) {
        0 -> FilterIterator(this)
        1 -> GeneratorIterator(this)
        2 -> FilterIterator(this, 0)

        else -> TransformIterator(this)
    }
}
