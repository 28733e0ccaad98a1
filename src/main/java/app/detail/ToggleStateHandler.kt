/*
 * Writes a Boolean result taken from the argument into a shared MutableState and, when it is true,
 * fires a callback, with caseIndex choosing the variant for each call site. One case instead
 * returns a ToggleEffect built from the same callback and state, and the fallback handles a
 * keyboard action by calling onChange and then clearing the state.
 */
package app.detail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import u1.f0_2
import u1.g0_2

internal class ToggleStateHandler(
    private val onChange: (() -> Unit)?,
    private val stateHolder: MutableState<Boolean>,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                stateHolder.value = value
                if (value) {
                    // onChange!! throws a NullPointerException when the value is true and no
                    // callback was passed; a false value never touches the callback.
                    onChange!!()
                }
                return Unit
            }
            1 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                stateHolder.value = value
                if (value) {
                    onChange!!()
                }
                return Unit
            }
            2, 8, 9, 22, 23 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                stateHolder.value = value
                if (value) {
                    onChange!!()
                }
                return Unit
            }
            3, 4 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                stateHolder.value = value
                // the callback is optional here
                if (value) {
                    onChange?.invoke()
                }
                return Unit
            }
            5, 6 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                stateHolder.value = value
                // Reads back the state just written, so it normally equals value; the callback
                // fires only while the stored flag is true.
                if (stateHolder.value) {
                    onChange!!()
                }
                return Unit
            }
            7 -> {
                val scope = obj as DisposableEffectScope
                // Passes the scope, callback and state on to ToggleEffect rather than acting now,
                // so this case returns that object instead of Unit.
                return ToggleEffect(scope, onChange, stateHolder)
            }
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 -> {
                val state = obj as f0_2
                val value = (state as g0_2).b()
                // only reacts when the stored value actually changes
                if (stateHolder.value != value) {
                    // Example: stored true and incoming true skips both the write and the
                    // callback; stored false and incoming true writes true and calls onChange
                    // once.
                    stateHolder.value = value
                    if (value) {
                        onChange!!()
                    }
                }
                return Unit
            }
            else -> {
                val scope = obj as KeyboardActionScope
                // The callback runs before the state is cleared, so a read of stateHolder inside
                // onChange still sees the old value; afterwards the flag is always false.
                onChange!!()
                stateHolder.value = false
                return Unit
            }
        }
    }
}
