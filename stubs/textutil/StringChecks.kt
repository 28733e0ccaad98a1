// Stands in for kotlin.text's StringsKt `isBlank` (shortened name used by the code).
package textutil

object StringChecks {
    @JvmStatic
    fun isBlank(value: CharSequence): Boolean = value.isBlank()
}
