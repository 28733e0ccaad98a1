/*
 * Stands in for kotlin.collections' MutableCollections facade (CollectionsKt) under its shortened
 * name: N(list, predicate) is MutableList.removeAll(predicate).
 */
package wd

object u_2 {
    @JvmStatic
    fun <T> N(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
