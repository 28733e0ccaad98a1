/*
 * Routes one callback argument into a shared MutableState, with the action chosen by the kind
 * given at construction. Most kinds cast the argument to a focus state, a string or an Int, then
 * store it or a Boolean derived from it. Kinds 14 and 17 instead read the state, to set focus
 * properties or to apply a stored Float function, and the default case looks up a watched flag.
 * Each unchecked cast throws ClassCastException if the caller passes an argument of the wrong
 * type.
 */
package app.catalog3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import app.catalog6.FolderDetailUiState
import com.alsario.tvv3.domain.model.MetaPreview
import focus.applyFocusState
import itemkeys.makeItemKey
import stateflags.readFlag

class StateSetterCallback(
    private val kind: Int,
    private val state: MutableState<*>
) : functions.Function1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        1 -> {
            (state as MutableState<Any?>).value = true
            Unit
        }
        2 -> {
            (state as MutableState<Any?>).value = true
            Unit
        }
        3 -> {
            val s = p1 as FocusState
            (state as MutableState<Any?>).value = s.isFocused || s.hasFocus
            Unit
        }
        4 -> {
            (state as MutableState<Any?>).value = true
            Unit
        }
        5 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        6 -> {
            (state as MutableState<Any?>).value = p1 as String
            Unit
        }
        7 -> {
            val s = p1 as FocusState
            (state as MutableState<Any?>).value = s.hasFocus || s.isFocused
            Unit
        }
        8 -> {
            (state as MutableState<Any?>).value = p1 as Int
            Unit
        }
        9 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        10 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        11 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        12 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        13 -> {
            applyFocusState(p1 as FocusState, state)
            Unit
        }
        14 -> {
            val props = p1 as FocusProperties
            props.canFocus = readFlag(state)
            Unit
        }
        15 -> {
            (state as MutableState<Any?>).value = p1 as String
            Unit
        }
        16 -> {
            (state as MutableState<Any?>).value = p1 as String
            Unit
        }
        17 -> {
            // The result is the stored function's return value, so callers of this kind get a
            // Float rather than Unit.
            val f = p1 as Float
            (state.value as (Float) -> Float)(f)
        }
        else -> {
            val preview = p1 as MetaPreview
            val ui = state.value as FolderDetailUiState
            // A missing key reads as null, so comparing it with true gives false instead of
            // throwing.
            ui.movieWatchedStatus[makeItemKey(preview.id, preview.apiType)] == true
        }
    }

    /**
     * Delegates to kind 5, so the argument passed in must be a FocusState.
     */
    constructor(isWatched: Boolean, changeWatched: Boolean, trackMediaProgressOverride: MutableState<Boolean?>) : this(5, trackMediaProgressOverride)
}
