/*
 * Requests focus on the requester only when index is above zero.
 */
package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.ui.focus.FocusRequester

suspend fun VODBottomControlsFocusEffect(
    index: Int,
    requester: FocusRequester
) {
    if (index > 0) {
        requester.requestFocus()
    }
}
