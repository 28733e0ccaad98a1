/*
 * Growable stack of ints kept in a plain array. It is used either one value at a time or as
 * records of three or four ints, and sortRange orders three-int records in place by their first
 * value, then their second.
 */
package app.slots

class IntStack(capacity: Int = 10) {

    @JvmField var items = IntArray(capacity)
    @JvmField var size = 0

    /**
     * Returns default on an empty stack instead of throwing.
     */
    fun peekOr(default: Int): Int {
        val top = size - 1
        return if (top >= 0) {
            items[top]
        } else {
            default
        }
    }

    /**
     * The caller must make sure the stack is not empty.
     */
    fun pop(): Int {
        val currentSize = this.size
        size--
        return items[currentSize - 1]
    }

    fun push(value: Int) {
        // Capacity doubles when the array is full. A capacity of zero can never grow, so capacity
        // must be positive.
        if (size >= items.size) {
            items = items.copyOf(items.size * 2)
        }
        items[size++] = value
    }

    /**
     * Stores a and b each shifted by c, followed by c itself. Example: pushTriple(4, 9, 10) pushes
     * 14, 19, 10.
     */
    fun pushTriple(a: Int, b: Int, c: Int) {
        var currentSize = size
        var arr = items
        if (currentSize + 3 >= arr.size) {
            arr = arr.copyOf(arr.size * 2)
            items = arr
        }
        arr[currentSize] = a + c
        arr[currentSize + 1] = b + c
        arr[currentSize + 2] = c
        size = currentSize + 3
    }

    fun pushQuad(a: Int, b: Int, c: Int, d: Int) {
        var currentSize = size
        var arr = items
        if (currentSize + 4 >= arr.size) {
            arr = arr.copyOf(arr.size * 2)
            items = arr
        }
        arr[currentSize] = a
        arr[currentSize + 1] = b
        arr[currentSize + 2] = c
        arr[currentSize + 3] = d
        size = currentSize + 4
    }

    /**
     * Quicksort over the records at from, from + 3, and so on up to to. to is the start of the
     * last record and serves as the pivot. The pivot is swapped in just after the last record that
     * is not greater than it, and both sides are then sorted recursively, skipping the pivot's
     * three slots.
     */
    fun sortRange(from: Int, to: Int) {
        if (from < to) {
            var i = from - 3
            var j = from
            while (j < to) {
                // A record counts as not greater than the pivot when its first value is smaller,
                // or when the first values are equal and its second value is no larger. The third
                // value is never compared, but it moves with its record.
                if (items[j] < items[to] || (items[j] == items[to] && items[j + 1] <= items[to + 1])) {
                    i += 3
                    swapTriples(i, j)
                }
                j += 3
            }
            swapTriples(i + 3, to)
            sortRange(from, i)
            sortRange(i + 6, to)
        }
    }

    /**
     * Swaps all three ints of the records that start at i and j. Both indices must be record
     * starts.
     */
    fun swapTriples(i: Int, j: Int) {
        var a = items[i]
        items[i] = items[j]
        items[j] = a
        
        var b = items[i + 1]
        items[i + 1] = items[j + 1]
        items[j + 1] = b
        
        var c = items[i + 2]
        items[i + 2] = items[j + 2]
        items[j + 2] = c
    }
}
