/*
 * A LinkedHashMap that keeps at most maxEntries entries: with accessOrder true, reads move an entry
 * to the end, and the eldest entry is dropped when an insert goes past the limit.
 */
package cache

class LruMap<K, V>(
    loadFactor: Float,
    val maxEntries: Int,
    accessOrder: Boolean,
) : LinkedHashMap<K, V>(16, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxEntries
}
