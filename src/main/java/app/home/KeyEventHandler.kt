/*
 * Turns a wrapped key event into a handled or unhandled decision for one of three behaviours
 * chosen at construction. The untyped callback, target and state fields are cast on every invoke
 * according to kind, so each constructor must pair kind with values of the matching types or the
 * casts throw. Mode 0 tracks a long press in a MutableState across key-down and key-up, mode 1
 * steps a Counter through a list and opens the selected MetaPreview, and any other kind moves
 * focus between two Closeable2 targets. Returning true tells the caller the event was consumed.
 */
package app.home

import android.view.KeyEvent
import app.catalog3.setPageIndex
import app.focus.Closeable2
import app.input.ButtonCodes
import app.input.ClickModifiers
import app.input.KeyEventWrapper
import app.slots.Counter
import app.slots.MutableState
import com.alsario.tvv3.domain.model.MetaPreview

/**
 * Key handler shared by several screens; [kind] picks the behaviour:
 * 0 - long press / menu handling, 1 - horizontal paging through a list, 2 - vertical focus moves.
 */
class KeyEventHandler private constructor(
    private val kind: Int,
    private val reverse: Boolean,
    private val callback: Any?,
    private val target: Any?,
    private val state: Any?,
) : (KeyEventWrapper) -> Boolean {

    /**
     * Lets the caller pick kind explicitly; target and state are only loosely typed here, so the
     * casts inside invoke decide which combinations of values actually work.
     */
    constructor(
        reverse: Boolean,
        callback: Any?,
        target: Function<*>?,
        state: MutableState<*>?,
        kind: Int,
    ) : this(kind, reverse, callback, target, state)

    /**
     * Always yields kind 2, the focus-moving branch, with target as the element to focus on down
     * and state as the element to focus on up.
     */
    constructor(
        reverse: Boolean,
        target: Closeable2?,
        state: Closeable2?,
        callback: () -> Unit,
    ) : this(2, reverse, callback, target, state)

    override fun invoke(p1: KeyEventWrapper): Boolean {
        val event = p1.event

        when (kind) {
            0 -> {
                val onTrigger = target as () -> Unit
                val isPressed = state as MutableState<Boolean>

                if (event.action == KeyEvent.ACTION_DOWN) {
                    // With reverse set, any directional, select or back key-down fires the
                    // callback before the long-press check, whether or not the event is then
                    // consumed.
                    if (reverse) {
                        val button = ClickModifiers.keyCodeToButton(event.keyCode)
                        if (button.matches(ButtonCodes.up) ||
                            button.matches(ButtonCodes.down) ||
                            button.matches(ButtonCodes.left) ||
                            button.matches(ButtonCodes.right) ||
                            button.matches(ButtonCodes.center) ||
                            button.matches(ButtonCodes.enter) ||
                            button.matches(ButtonCodes.numPadEnter) ||
                            button.matches(ButtonCodes.back)
                        ) {
                            (callback as () -> Unit).invoke()
                        }
                    }
                    // Menu triggers at once; center and the enter keys trigger only when the key
                    // is repeating or flagged as a long press, so a plain tap stays unhandled.
                    // Setting isPressed marks that the matching key-up belongs to this gesture.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU ||
                        ((event.isLongPress || event.repeatCount > 0) && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER))) {
                        if (event.keyCode != KeyEvent.KEYCODE_MENU) isPressed.value = true
                        onTrigger.invoke()
                        return true
                    }
                }

                if (event.action == KeyEvent.ACTION_UP) {
                    // Swallows the release of the long-pressed select key so it does not also act
                    // as a click, and clears the flag so the next plain tap is not consumed.
                    if (isPressed.value && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                        isPressed.value = false
                        return true
                    }
                }

                return false
            }
            1 -> {
                val list = callback as List<*>
                val counter = state as Counter
                var handled = false

                // Event type 2 is key down, 1 is key up
                if (ClickModifiers.eventType(event) == 2) {
                    val button = ClickModifiers.keyCodeToButton(event.keyCode)
                    if (button.matches(ButtonCodes.left)) {
                        if (reverse) {
                            // reverse swaps the arrows, so with it set, left advances. The bounds
                            // keep the index within 0 to list.size - 1; an empty list allows no
                            // move at all, since size 0 gives an upper bound of -1.
                            if (counter.intValue < list.size - 1) {
                                setPageIndex(counter.intValue + 1, counter)
                                handled = true
                            }
                        } else if (counter.intValue > 0) {
                            setPageIndex(counter.intValue - 1, counter)
                            handled = true
                        }
                    } else if (button.matches(ButtonCodes.right)) {
                        if (reverse) {
                            if (counter.intValue > 0) {
                                setPageIndex(counter.intValue - 1, counter)
                                handled = true
                            }
                        } else if (counter.intValue < list.size - 1) {
                            setPageIndex(counter.intValue + 1, counter)
                            handled = true
                        }
                    }
                } else if (ClickModifiers.eventType(event) == 1 &&
                    (ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.center) ||
                        ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.enter))
                ) {
                    // The select release is consumed even when the index has no item, so a select
                    // key-up never passes on in this mode.
                    val preview = list.getOrNull(counter.intValue) as MetaPreview?
                    if (preview != null) {
                        (target as (MetaPreview) -> Unit).invoke(preview)
                    }
                    handled = true
                }
                return handled
            }
            else -> {
                if (!reverse) {
                    return false
                }
                var handled = false
                // Down and up claim the event only when a target exists for that direction; with a
                // null target the method returns false and the key is left to other handlers.
                val lowerTarget = target as Closeable2?
                val upperTarget = state as Closeable2?

                // Event type 2 is key down, 1 is key up
                if (ClickModifiers.eventType(event) == 2 &&
                    ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.down) &&
                    lowerTarget != null
                ) {
                    lowerTarget.requestFocus()
                    handled = true
                } else if (ClickModifiers.eventType(event) == 2 &&
                    ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.up) &&
                    upperTarget != null
                ) {
                    upperTarget.requestFocus()
                    handled = true
                } else if (ClickModifiers.eventType(event) == 1 &&
                    (ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.enter) ||
                        ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.center) ||
                        ClickModifiers.keyCodeToButton(event.keyCode).matches(ButtonCodes.numPadEnter))
                ) {
                    (callback as () -> Unit).invoke()
                    handled = true
                }
                return handled
            }
        }
    }
}
