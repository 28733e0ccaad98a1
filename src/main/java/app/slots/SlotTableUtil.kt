/*
 * Reads and writes fields of five-int group records located at address * 5 plus a field offset. It
 * also searches a sorted anchor list, where negative ids are shifted by windowSize before they are
 * compared.
 */
package app.slots

import java.util.ConcurrentModificationException

/**
 * Helpers over a group array in which every group takes five ints.
 */
object SlotTableUtil {

    @JvmStatic
    fun getAnchor(groups: IntArray, address: Int): Int {
        return groups[(address * 5) + 3]
    }

    /**
     * Returns the index of a matching anchor. When nothing matches, it returns the position where
     * an anchor with that id would keep the list sorted: binarySearch encodes a miss as -(low +
     * 1), and -(idx + 1) turns that back into low.
     */
    @JvmStatic
    fun searchForInsertion(items: java.util.ArrayList<b1.a_2>, id: Int, windowSize: Int): Int {
        val idx = binarySearch(items, id, windowSize)
        if (idx >= 0) return idx
        return -(idx + 1)
    }

    @JvmStatic
    fun getNodeCount(groups: IntArray, address: Int): Int {
        val meta1 = groups[(address * 5) + 4]
        val flags = groups[(address * 5) + 1]
        // The result is field 4 plus the number of set bits in field 1 shifted right by 28.
        // Example: field 4 = 2 and field 1 = 0x30000000 gives 2 + bitCount(3) = 4.
        return meta1 + java.lang.Integer.bitCount(flags shr 28)
    }

    @JvmStatic
    fun setDataIndex(address: Int, value: Int, groups: IntArray) {
        val flagsIndex = (address * 5) + 1
        // Keeps the top six bits of field 1 (the mask -0x4000000 is 0xFC000000) and ORs value into
        // the rest. value must fit in the low 26 bits, or it overwrites those top bits.
        groups[flagsIndex] = value or (groups[flagsIndex] and -0x4000000)
    }

    @JvmStatic
    fun throwConcurrentModification(): Nothing {
        throw ConcurrentModificationException()
    }

    @JvmStatic
    fun binarySearch(items: java.util.ArrayList<b1.a_2>, id: Int, windowSize: Int): Int {
        var low = 0
        var high = items.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            // Negative ids count from the end of the window: with windowSize 100, -3 compares as
            // 97. The list must be sorted by this adjusted id for the search to work.
            val midId = items[mid].a.let { if (it < 0) it + windowSize else it }
            val cmp = midId.compareTo(id)
            if (cmp < 0) low = mid + 1
            else if (cmp > 0) high = mid - 1
            else return mid
        }
        return -(low + 1)
    }
}
