/*
 * Stands in for the persistent hash map under a persistent ordered set (the runtime's internal
 * copy of kotlinx.collections.immutable): g(key, value) gives a new map with the entry put.
 */
package h1

class c_2(private val entries: Map<Any?, Any?> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = entries.containsKey(key)

    fun get(key: Any?): Any? = entries[key]

    fun g(key: Any?, value: Any?): c_2 = c_2(entries + (key to value))

    fun isEmpty(): Boolean = entries.isEmpty()
}
