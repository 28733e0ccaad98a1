/*
 * Stands in for kotlin.collections.CollectionsKt (kotlin-stdlib) under the name the code calls:
 * throwCountOverflow is the stdlib's own count-overflow failure (CollectionsKt.throwCountOverflow,
 * published for inline code only, so it is repeated here with the same exception and message);
 * lastIndex is the stdlib's List.lastIndex.
 */
package app.ads

object ListUtils {
    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /** CollectionsKt.getLastIndex: the list's last index, -1 when empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex
}
