// Stands in for kotlin.collections.CollectionsKt under its shortened name: L is lastIndex.
package w3

object n_2 {
    @JvmStatic fun L(list: List<*>): Int = list.lastIndex
}
