package app.richtext

/** Compares two packed text ranges (start high, end low), as TextRange's equality does. */
object RangeUtils {
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = a == b
}
