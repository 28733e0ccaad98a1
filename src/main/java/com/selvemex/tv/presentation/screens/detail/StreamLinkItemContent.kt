package com.selvemex.tv.presentation.screens.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * One row of the stream picker: the stream's StreamRowContent, highlighted while the row has
 * focus.
 */
@Composable
internal fun StreamLinkItemContent(stream: StreamLinkInfo, focused: Boolean) {
    val selected = remember { mutableStateOf(focused) }
    selected.value = focused
    StreamRowContent(stream, selected)()
}
