/*
 * Stands in for kotlin.collections.CollectionsKt (kotlin-stdlib) under the name the code calls:
 * throwCountOverflow is the stdlib's own count-overflow failure (CollectionsKt.throwCountOverflow,
 * published for inline code only, so it is repeated here with the same exception and message);
 * lastIndex is the stdlib's List.lastIndex; asList is ArraysKt.asList (a list view of the array).
 */
package app.ads

object ListUtils {
    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /** CollectionsKt.getLastIndex: the list's last index, -1 when empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /** ArraysKt.asList: a fixed-size list backed by the array. */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
