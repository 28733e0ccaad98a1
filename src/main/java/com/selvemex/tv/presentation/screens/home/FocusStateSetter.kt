/*
 * Copies the isFocused flag of each focus change into the given MutableState, so composables
 * reading it recompose.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateSetter(
    private val callback: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        callback.value = state.isFocused
    }
}
