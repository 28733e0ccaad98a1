/*
 * Stands in for androidx.activity.OnBackPressedCallback under its shortened name, as compiled code
 * that inlined the isEnabled setter reads it: a is the enabled flag (set through the library's
 * isEnabled, which itself tells the dispatcher), c the enabled-changed callback the inlined setter
 * calls next (internal to the library: the setter has already called it, so none here).
 */
package c

abstract class r_2(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled) {
    var a: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    val c: Function0<Unit>? get() = null
}
