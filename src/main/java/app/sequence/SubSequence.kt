package app.sequence

/**
 * The elements of [sequence] from position [kind] (inclusive) up to position [function]
 * (exclusive); GeneratorIterator reads it in mode 1.
 */
class SubSequence<T>(val sequence: Sequence<T>, val kind: Int, val function: Int) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
