/*
 * Implements many single-argument UI callbacks with one function type. The constructor stores two
 * untyped captures, first and second, and invoke casts them differently for each kind. The kinds
 * cover writing an int into a map, selecting a preview, key lambdas for lazy lists, focus
 * reporting, d-pad focus moves and scrolling, one-time focus requests and setting a string state.
 * If a kind is given the wrong pair of captures, it fails with a ClassCastException when invoked,
 * not when constructed.
 */
package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.collections.actions.ShakeAnimationTask
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One callback class shared by several UI lambdas; [kind] picks which one runs. */
@Suppress("UNCHECKED_CAST")
class EventHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds kind 17, with hasFocused stored as first and focusRequester as second.
     */
    constructor(
        hasFocused: MutableState<Boolean>,
        itemScope: c0.c_2,
        focusRequester: FocusRequester,
    ) : this(hasFocused, focusRequester, 17)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                // Kind 1 stores the argument under the key held in second; for example, arg 3 with
                // key "rows" sets map["rows"] = 3. toInt truncates a fractional Number.
                val value = (arg as Number).toInt()
                (first as MutableMap<String, Int>)[second as String] = value
                return Unit
            }
            2 -> {
                // Kind 2 writes the picked preview's id into the state before calling the
                // three-argument callback with the id, the apiType and null.
                val metaPreview = arg as MetaPreview
                (second as MutableState<String?>).value = metaPreview.id
                (first as (Any?, Any?, Any?) -> Any?).invoke(metaPreview.id, metaPreview.apiType, null)
                return Unit
            }
            3, 10, 14 -> {
                // Key lambda that only takes the item at the index
                val index = (arg as Number).toInt()
                // The list in second is indexed directly, so an index past its end throws rather
                // than returning null.
                return (first as (Any?) -> Any?).invoke((second as List<Any?>)[index])
            }
            4 -> {
                // Reports the item once it gains focus
                if (arg as Boolean) {
                    (first as ((Any?) -> Any?)?)?.invoke(second)
                }
                return Unit
            }
            13 -> {
                val keyEvent = arg as KeyEvent
                val focusManager = first as FocusManager
                var hasMoved = false
                // Kind 13 acts only while the flag in second is true and only on KeyDown. It
                // returns whether moveFocus succeeded, so a key that moved nothing is left
                // unconsumed for other handlers.
                return if ((second as MutableState<Boolean>).value && keyEvent.type == KeyEventType.KeyDown) {
                    val key = keyEvent.key
                    if (key == Key.DirectionDown) {
                        hasMoved = focusManager.moveFocus(FocusDirection.Down)
                    } else if (key == Key.DirectionUp) {
                        hasMoved = focusManager.moveFocus(FocusDirection.Up)
                    }
                    hasMoved
                } else {
                    false
                }
            }
            16 -> {
                // Scrolls with the d-pad while there is room left in that direction
                val coroutineScope = second as CoroutineScope
                val keyEvent = arg as KeyEvent
                val scrollState = first as ScrollState
                var handled = false
                if (keyEvent.type == KeyEventType.KeyDown) {
                    val key = keyEvent.key
                    if (key == Key.DirectionDown) {
                        // Down scrolls only while value < maxValue. For example, value 400 with
                        // maxValue 400 returns false and lets the key pass on. The scroll runs in
                        // a launched ShakeAnimationTask with argument 0; Up launches one with
                        // argument 1.
                        if (scrollState.value < scrollState.maxValue) {
                            coroutineScope.launch(block = ShakeAnimationTask(u.u1_2(scrollState), 0))
                            handled = true
                        }
                    } else if (key == Key.DirectionUp && scrollState.value > 0) {
                        coroutineScope.launch(block = ShakeAnimationTask(u.u1_2(scrollState), 1))
                        handled = true
                    }
                }
                return handled
            }
            17 -> {
                // Requests focus only the first time
                val hasFocused = first as MutableState<Boolean>
                // The flag is set before requestFocus, and runCatching absorbs any exception it
                // throws, so a failed request is never retried.
                if (!hasFocused.value) {
                    hasFocused.value = true
                    val focusRequester = second as FocusRequester
                    runCatching { focusRequester.requestFocus() }
                }
                return Unit
            }
            23 -> {
                (second as MutableState<String>).value = first as String
                return Unit
            }
            else -> {
                // Indexed key lambda called with the index and the item at it
                val index = (arg as Number).toInt()
                // Any kind not matched above, for example 5, passes both the index and the item;
                // the same bounds rule as for kinds 3, 10 and 14 applies.
                return (first as (Int, Any?) -> Any?).invoke(index, (second as List<Any?>)[index])
            }
        }
    }
}
