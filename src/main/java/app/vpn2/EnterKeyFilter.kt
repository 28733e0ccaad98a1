/*
 * A predicate that reads the KeyEvent held in its argument's a field and checks only key code and
 * action, ignoring repeat count and modifiers.
 */
package app.vpn2

import android.view.KeyEvent

object EnterKeyFilter : Function1<h2.b_2, Boolean> {
    // True when the DPAD center key is pressed down.
    override operator fun invoke(it: h2.b_2): Boolean {
        val event: KeyEvent = it.a
        return event.keyCode == 23 && event.action == 0
    }
}
