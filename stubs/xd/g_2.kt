/*
 * Stands in for kotlin.collections.builders.SetBuilder (internal to the standard library) under its
 * shortened name, as the shrinker's copy of SetBuilder.build reads it: f is the backing map
 * builder (b() makes it read-only, n is its size), g the shared empty set builder. A plain holder
 * over a set.
 */
package xd

class g_2(elements: Set<Any?>) {
    @JvmField val f = Backing(elements)

    class Backing(private val elements: Set<Any?>) {
        var readOnly = false
            private set

        /** Makes the builder read-only (MapBuilder.build). */
        fun b() { readOnly = true }

        /** The number of elements. */
        val n: Int get() = elements.size
    }

    companion object {
        @JvmField val g = g_2(emptySet())
    }
}
