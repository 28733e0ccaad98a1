/*
 * The PIN pad's key actions: the code is kept as a String in a MutableState and shown as six dots.
 */
package app.settings2

object SettingsUi {
    /**
     * Appends digit to the code unless the pad is locked or the code already has six digits; the
     * digit that completes six calls onComplete.
     */
    fun appendDigit(digit: Char, code: b1.d1_2<*>, onComplete: Function0<Unit>, locked: Boolean) {
        if (locked) return
        val current = code.value as String
        if (current.length >= 6) return
        val next = current + digit
        @Suppress("UNCHECKED_CAST")
        (code as b1.d1_2<Any?>).value = next
        if (next.length == 6) {
            onComplete()
        }
    }
}
