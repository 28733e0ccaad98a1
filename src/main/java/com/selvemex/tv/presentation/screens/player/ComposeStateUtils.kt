package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The player screen's small state setters, under the names its callbacks (Kotlin, unqualified)
 * and the compiled-form Java lambdas (ComposeStateUtils.x) call them.
 */
object ComposeStateUtils {
    /** Raises or clears a remembered flag such as "the controls were touched". */
    @JvmStatic
    fun setTrackerFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Opens or closes a remembered dropdown / search box. */
    @JvmStatic
    fun setDismissFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

internal fun setTrackerFlag(state: MutableState<Boolean>, value: Boolean) = ComposeStateUtils.setTrackerFlag(state, value)

/** Whether the remembered channel-sidebar flag is up (a non-boolean value counts as down). */
internal fun isControlsLocked(sidebarVisible: State<*>): Boolean = sidebarVisible.value == true
