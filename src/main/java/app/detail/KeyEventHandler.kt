/*
 * Key and state handlers that drive visibleState and onBack, with kind choosing the variant. All
 * kinds except 2 share one scheme. On ACTION_DOWN, MENU or a held confirm key sets visibleState to
 * true, calls onBack and returns true. On ACTION_UP while visibleState is true, releasing a
 * confirm key or MENU clears visibleState and also returns true, so the release of the press that
 * triggered is consumed. These key kinds return false for everything else, while kind 2 returns
 * Unit.
 */
package app.detail

import android.view.KeyEvent
import app.profile2.isConfirmKey

class KeyEventHandler(
    val onBack: (() -> Unit)?,
    val visibleState: b1.d1_2<Boolean>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // The variants differ in which keys count as confirm, whether onBack may be null, and
        // whether MENU's release is also consumed.
        when (kind) {
            // Kind 0 treats as confirm whatever CollectionsEditorState.isActionKey accepts. onBack
            // must be non-null, since the !! throws NullPointerException on any triggering down
            // event.
            0 -> {
                val event = (p1 as h2.b_2).a
                val onBack = onBack
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }

                    // A first plain press has repeatCount 0 and no long-press flag, so it passes
                    // through. The first auto-repeat (repeatCount 1) triggers, and each later
                    // repeat calls onBack again because visibleState is not checked on the way
                    // down.
                    val isLongDown = event.isLongPress || event.repeatCount > 0
                    if (isLongDown && CollectionsEditorState.isActionKey(event.keyCode)) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }
                }

                // The visibleState check limits consumption to releases that follow a trigger; a
                // release while it is false returns false.
                return if (event.action == KeyEvent.ACTION_UP && visibleState.value) {
                    val handled = CollectionsEditorState.isActionKey(event.keyCode) ||
                        event.keyCode == KeyEvent.KEYCODE_MENU
                    if (handled) {
                        visibleState.value = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            // Kind 1 uses DPAD_CENTER, ENTER and NUMPAD_ENTER as confirm keys. With a null onBack
            // nothing happens on the way down, yet the release branch below still runs.
            1 -> {
                val event = (p1 as h2.b_2).a
                val onBack = onBack
                if (onBack != null && event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                        visibleState.value = true
                        onBack()
                        return true
                    }

                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                    val isLongDown = event.isLongPress || event.repeatCount > 0
                    if (isLongDown && handled) {
                        visibleState.value = true
                        onBack()
                        return true
                    }
                }

                return if (event.action == KeyEvent.ACTION_UP && visibleState.value) {
                    // MENU is added here, so the release of a MENU press that set visibleState is
                    // consumed too.
                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_MENU
                    if (handled) {
                        visibleState.value = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            // Kind 2 is not a key handler. It copies state.b() into visibleState and calls onBack
            // whenever that value is true, so onBack must then be non-null.
            2 -> {
                val state = p1 as u1.f0_2
                val onBack = onBack
                visibleState.value = (state as u1.g0_2).b()
                if (state.b()) {
                    onBack!!()
                }
                return Unit
            }
            // Kind 3 matches kind 0 but asks RemoteKeys.isConfirmKey instead.
            3 -> {
                val event = (p1 as h2.b_2).a
                val onBack = onBack
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }

                    val isLongDown = event.isLongPress || event.repeatCount > 0
                    if (isLongDown && isConfirmKey(event.keyCode)) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }
                }

                return if (event.action == KeyEvent.ACTION_UP && visibleState.value) {
                    val handled = isConfirmKey(event.keyCode) || event.keyCode == KeyEvent.KEYCODE_MENU
                    if (handled) {
                        visibleState.value = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            // Kind 4 uses the same three explicit confirm keys as kind 1 but requires a non-null
            // onBack.
            4 -> {
                val event = (p1 as h2.b_2).a
                val onBack = onBack
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }

                    // Despite its name, this flag only means the key is held or repeating; no
                    // direction key is tested.
                    val downIsDirectional = event.isLongPress || event.repeatCount > 0
                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                    if (downIsDirectional && handled) {
                        visibleState.value = true
                        onBack!!()
                        return true
                    }
                }

                return if (event.action == KeyEvent.ACTION_UP && visibleState.value) {
                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_MENU
                    if (handled) {
                        visibleState.value = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> {
                val event = (p1 as h2.b_2).a
                val onBack = onBack
                // The default branch behaves like kind 4, except that a null onBack makes down
                // events fall through instead of throwing.
                if (event.action == KeyEvent.ACTION_DOWN && onBack != null) {
                    if (event.keyCode == KeyEvent.KEYCODE_MENU) {
                        visibleState.value = true
                        onBack()
                        return true
                    }

                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                    val downIsDirectional = event.isLongPress || event.repeatCount > 0
                    if (downIsDirectional && handled) {
                        visibleState.value = true
                        onBack()
                        return true
                    }
                }

                return if (event.action == KeyEvent.ACTION_UP && visibleState.value) {
                    val handled = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                        event.keyCode == KeyEvent.KEYCODE_MENU
                    if (handled) {
                        visibleState.value = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
