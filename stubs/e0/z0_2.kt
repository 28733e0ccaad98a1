// Stands in for foundation's NearestRangeKeyIndexMap (the LazyLayoutKeyIndexMap over the items near
// the visible range) under its shortened name. The library keeps the class internal, so it is
// written here with its shortened members: a = the range's first index, c = the keys of the range
// in order, e = the index of a key (-1 when the key is not in the range). The constructor form
// (range, content) is the library's NearestRangeKeyIndexMap(nearestRange, intervalContent), as
// the lazy list's item provider makes it; the list-scope content stand-in (c0.h_2) carries no
// item keys, so that map starts at the range's first index with no keys.
package e0

open class z0_2(
    @JvmField val a: Int,
    @JvmField val c: Array<Any?>,
) {
    constructor(range: pe.d_2, content: Any?) : this(range.first, arrayOfNulls(0))

    private val indices: Map<Any?, Int> = HashMap<Any?, Int>().also { map ->
        c.forEachIndexed { offset, key -> if (key != null) map[key] = a + offset }
    }

    fun e(key: Any?): Int = indices[key] ?: -1
}
