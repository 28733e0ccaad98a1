package com.selvemex.tv.presentation.components.player

import androidx.compose.ui.focus.FocusRequester

/**
 * Component for requesting focus in audio track options list
 *
 * @param shouldRequestFocus Whether this option should request focus
 * @param focusRequester FocusRequester to request focus
 */
class AudioTrackOptionFocus(
    private val shouldRequestFocus: Boolean,
    private val focusRequester: FocusRequester
) {
    /**
     * Does nothing unless shouldRequestFocus is set. The requester must already be attached to a
     * composed node.
     */
    fun requestFocusIfNeeded() {
        if (shouldRequestFocus) {
            focusRequester.requestFocus()
        }
    }
}
