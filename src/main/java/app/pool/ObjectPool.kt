/*
 * Keeps reusable instances in a fixed-capacity array used as a stack, so acquire hands back the
 * most recently returned instance.
 */
package app.pool

/**
 * An object pool with a fixed maximum size.
 *
 * This class is NOT thread safe.
 */
class ObjectPool<T>(maxSize: Int) {
    private val items: Array<Any?>
    private var size = 0

    constructor() : this(256)

    fun acquire(): T? {
        return if (size > 0) {
            val index = size - 1
            // The slot is cleared so the pool keeps no stale reference once the instance is handed
            // out, and an empty pool returns null.
            val instance = items[index] as T?
            items[index] = null
            size--
            instance
        } else {
            null
        }
    }

    fun recycle(instance: Poolable?) {
        // When the pool is full the instance is silently dropped, and unlike releaseChecked there
        // is no duplicate check.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    fun releaseChecked(instance: Any): Boolean {
        // Identity scan over the occupied slots only, linear in size.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        // False means the pool was full and the instance was not stored.
        return false
    }

    private fun isInPool(instance: Any?): Boolean {
        for (i in 0..<this.size) {
            if (this.items[i] === instance) {
                return true
            }
        }
        return false
    }

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxSize)
    }
}
