/*
 * Stands in for kotlin.collections.ArraysKt under its shortened name: V is asList, H lastIndex;
 * hands on to the standard library's own functions.
 */
package wd

object n_2 {
    @JvmStatic fun <T> V(array: Array<out T>): List<T> = array.asList()
    @JvmStatic fun <T> H(array: Array<out T>): Int = array.lastIndex
}
