// Stands in for foundation's NearestRangeKeyIndexMap (the LazyLayoutKeyIndexMap over the items near
// the visible range) under its shortened name. The library keeps the class internal, so it is
// written here with its shortened members: a = the range's first index, c = the keys of the range
// in order, e = the index of a key (-1 when the key is not in the range).
package e0

open class z0_2(
    @JvmField val a: Int,
    @JvmField val c: Array<Any?>,
) {
    private val indices: Map<Any?, Int> = HashMap<Any?, Int>().also { map ->
        c.forEachIndexed { offset, key -> if (key != null) map[key] = a + offset }
    }

    fun e(key: Any?): Int = indices[key] ?: -1
}
