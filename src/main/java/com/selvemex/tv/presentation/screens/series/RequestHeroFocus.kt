/*
 * Waits 150 ms, then requests hero focus only if the mode is still Hero at that point; a failed
 * request is ignored.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun requestHeroFocus(
    modeState: MutableState<SeriesDetailMode>,
    requester: FocusRequester,
) {
    delay(150)

    if (modeState.value == SeriesDetailMode.Hero) {
        runCatching {
            requester.requestFocus()
        }
    }
}
