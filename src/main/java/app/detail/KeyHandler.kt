/*
 * Handles input callbacks in one of four roles picked by caseIndex. Case 0 passes target and other
 * to a scope, and the other cases inspect a key event's code and action and return whether the
 * event was consumed.
 */
package app.detail

import app.settings2.SettingAction

class KeyHandler(
    private val enabled: Boolean,
    private val target: Any?,
    private val other: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Shorthand for case 1, where target and other are both callbacks.
     */
    constructor(target: Function0<Unit>, enabled: Boolean, other: Function0<Unit>) : this(enabled, target, other, 1)

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = o as u1.q_2
                // target reaches scope.a only when enabled, while other reaches scope.g whenever
                // it is non-null.
                if (enabled) target?.let { scope.a(it as u1.x) }
                other?.let { scope.g(it as u1.x) }
                return Unit
            }
            1 -> {
                val event = (o as h2.b_2).a
                when (event.keyCode) {
                    66, 160 -> {
                        // Codes 66 and 160 are consumed for every action, but target runs only
                        // when action is 0.
                        if (event.action == 0) (target as Function0<Unit>)()
                        return true
                    }
                    // Code 20 is handled only when enabled; otherwise this branch yields nothing
                    // and the event falls through to false.
                    20 -> if (enabled) {
                        if (event.action == 0) (other as Function0<Unit>)()
                        return true
                    }
                }
                return false
            }
            2 -> {
                val event = (o as h2.b_2).a
                val text = other as b1.d1_2<String>
                // Events whose action is not 0 are never consumed, digits included.
                if (event.action != 0) return false
                // Digit keys on the main row and on the numeric keypad map to '0'..'9'.
                val direct = when (val code = event.keyCode) {
                    in 7..16 -> (code + 41).toChar()
                    in 144..153 -> (code - 96).toChar()
                    else -> null
                }
                // Digit conversion is checked first, e.g. code 7 gives 7 + 41 = 48 and code 144
                // gives 144 - 96 = 48, both '0'. Code 67 is consumed only when text is non-empty,
                // and it replaces text with y0 of itself.
                return when {
                    direct != null -> { SettingAction.applyCharacter(direct, text, target as Function0<Unit>, enabled); true }
                    event.keyCode == 67 && text.value.length > 0 -> { text.value = bh.l_2.y0(text.value); true }
                    else -> false
                }
            }
            else -> {
                val event = (o as h2.b_2).a
                val mask = if (enabled) h2.a_2.f else h2.a_2.g
                // Only when the code matches the mask chosen by enabled and c returns 2 is target
                // set to Closed and the flag set to false.
                if (h2.a_2.a(h2.c_2.a(event.keyCode), mask) && h2.c_2.c(event) == 2) {
                    (target as p5.k0_2).b(p5.l0_2.Closed)
                    (other as b1.d1_2<Boolean>).value = false
                    return true
                }
                return false
            }
        }
    }
}
