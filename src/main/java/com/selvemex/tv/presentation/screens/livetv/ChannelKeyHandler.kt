/*
 * Builds the key handler for one channel row. On key-down, Left and Right request focus on the
 * given neighbouring targets, and F reports the channel's id.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import com.selvemex.tv.domain.model.ContentStream

fun LazyItemScope.ChannelKeyHandler(
    channel: ContentStream,
    leftFocusRequester: FocusRequester,
    rightFocusRequester: FocusRequester,
    onSelect: (String) -> Unit
): (KeyEvent) -> Boolean {
    return { keyEvent: KeyEvent ->
        when {
            // If requestFocus throws, for instance because the requester is not attached,
            // runCatching absorbs it. The event then counts as unhandled and keeps propagating.
            keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionLeft ->
                runCatching { leftFocusRequester.requestFocus() }.isSuccess
            keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionRight ->
                runCatching { rightFocusRequester.requestFocus() }.isSuccess
            // Key-up events and every other key fall through to false.
            keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.F -> {
                onSelect(channel.id)
                true
            }
            else -> false
        }
    }
}
