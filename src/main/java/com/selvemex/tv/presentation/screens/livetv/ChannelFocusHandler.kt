/*
 * Builds a focus-change callback that copies the focus flag into shared state and reports the
 * channel each time it gains focus.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import com.selvemex.tv.domain.model.ContentStream

fun ChannelFocusHandler(
    onFocus: (ContentStream) -> Unit,
    channel: ContentStream,
    isFocused: MutableState<Boolean>
): (FocusState) -> Unit = { focusState ->
    isFocused.value = focusState.isFocused
    if (focusState.isFocused) onFocus(channel)
}
