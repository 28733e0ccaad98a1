// Stands in for kotlin.text's StringsKt `startsWith(prefix, ignoreCase)` (shortened name used by the code).
package textutil

object StringUtils {
    @JvmStatic
    fun startsWithIgnoreCase(value: String, prefix: String, ignoreCase: Boolean): Boolean =
        value.startsWith(prefix, ignoreCase)
}
