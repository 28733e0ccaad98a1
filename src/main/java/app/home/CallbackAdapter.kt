/*
 * Adapts one untyped argument before calling a wrapped function, so a single class can serve many
 * callback shapes chosen by an integer kind. Each branch casts the argument to the type its kind
 * expects, so an argument of the wrong type throws ClassCastException. Most branches return Unit,
 * while kind 13 and the default branch return what the wrapped function returns.
 */
package app.home

import androidx.compose.ui.focus.FocusState
import app.account.NewsItemUi
import app.catalog.ui.LibraryOption
import app.player2.SetSubtitleTextColorEvent

// Single-argument callback wrapper; kind selects how the argument is adapted before it reaches onRetry.
internal class CallbackAdapter(
    private val onRetry: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 3 pass the HomeItem through unchanged.
        when (kind) {
            0 -> {
                onRetry(p1 as HomeItem)
                return Unit
            }
            1 -> {
                onRetry(p1 as HomeItem)
                return Unit
            }
            2 -> {
                onRetry(p1 as HomeItem)
                return Unit
            }
            3 -> {
                onRetry(p1 as HomeItem)
                return Unit
            }
            4 -> {
                val item = p1 as NewsItemUi
                onRetry(item.model)
                return Unit
            }
            5 -> {
                val option = p1 as LibraryOption
                val key = option.key
                // The "__all__" option is passed as null, and every other key is passed through as
                // it is.
                onRetry(if (key == "__all__") null else key)
                return Unit
            }
            6 -> {
                val option = p1 as LibraryOption
                val key = option.key
                onRetry(if (key == "__all__") null else key)
                return Unit
            }
            7 -> {
                val text = p1 as String
                // Text longer than 60 characters is ignored and onRetry is not called.
                if (text.length <= 60) {
                    onRetry(text)
                }
                return Unit
            }
            8 -> {
                val state = p1 as FocusState
                // Only gaining focus triggers the call; losing focus does nothing.
                if (state.isFocused) {
                    onRetry("reset")
                }
                return Unit
            }
            9 -> {
                val state = p1 as FocusState
                if (state.isFocused) {
                    onRetry("delay_set")
                }
                return Unit
            }
            10 -> {
                onRetry(SetSubtitleTextColorEvent(p1 as Int))
                return Unit
            }
            11 -> {
                val state = p1 as FocusState
                // True when this node or any of its children holds focus.
                onRetry(state.hasFocus || state.isFocused)
                return Unit
            }
            12 -> {
                val focusState = p1 as FocusState
                onRetry(focusState.isFocused)
                return Unit
            }
            13 -> {
                // Registers the newly taken snapshot as open.
                val snapshot = onRetry(p1 as n1.j) as n1.f_2
                // The reassignment happens while the lock on n1.l_2.c is held, and only after the
                // wrapped call has returned.
                synchronized(n1.l_2.c) {
                    n1.l_2.d = n1.l_2.d.o(snapshot.g())
                }
                return snapshot
            }
            14 -> {
                onRetry(p1 as Boolean)
                return Unit
            }
            15 -> {
                // The Int is halved as a float, so 5 becomes 2.5f.
                onRetry((p1 as Int) / 2.0f)
                return Unit
            }
            16 -> {
                onRetry((p1 as Int) / 2.0f)
                return Unit
            }
            17 -> {
                val state = p1 as FocusState
                onRetry(state.hasFocus)
                return Unit
            }
            else -> {
                // Any kind not listed above expects a Long and returns the result of onRetry
                // directly.
                return onRetry(p1 as Long)
            }
        }
    }

}
