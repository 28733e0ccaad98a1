/*
 * Stands in for kotlin.collections.ArraysKt under the descriptive name util.HexUtils that the
 * theme code imports: asList(array) is the library's Array.asList().
 */
package util

object HexUtils {
    @JvmStatic fun <T> asList(array: Array<T>): List<T> = array.asList()
}
