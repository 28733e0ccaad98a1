package app.sequence

/**
 * Iterates over the owner's source sequence, handing each element through the owner's function.
 */
class TransformIterator<T>(owner: FilterSequence<T>) : Iterator<T> {
    private val iterator = (owner.source as Sequence<*>).iterator()
    private val transformer = owner.function as (Any?) -> Any?

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): T = transformer(iterator.next()) as T
}
