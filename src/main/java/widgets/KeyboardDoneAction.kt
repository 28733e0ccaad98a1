/*
 * The Done key of a compiled-form text field (kind 16): the keyboard is hidden, the field is no
 * longer marked focused and focus moves on to the next requester.
 */
package widgets

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardDoneAction(
    val keyboard: q2.j2_2,
    val next: u1.x,
    val focusedState: b1.d1_2<*>,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: KeyboardActionScope) {
        keyboard.hide()
        (focusedState as b1.d1_2<Any?>).value = false
        next.a()
    }
}
