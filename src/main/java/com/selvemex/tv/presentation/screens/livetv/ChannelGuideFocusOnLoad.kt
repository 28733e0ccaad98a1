/*
 * Runs only when the guide is enabled and loaded. It picks the stream to select, writes its id
 * into both selection states, clears the reset state, and pauses. After the pause it either bumps
 * the counter, if the target stream exists, or asks the requester for focus.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.ContentStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelGuideFocusOnLoad(
    private val enabled: Boolean,
    private val loaded: Boolean,
    private val streams: List<ContentStream>,
    private val targetId: String?,
    private val selectedId: MutableState<String?>,
    private val selectedIdAlt: MutableState<String?>,
    private val resetState: MutableState<Any?>,
    private val counter: MutableIntState,
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled || !loaded) return

        // Prefers the stream whose id equals targetId and falls back to the first stream; an empty
        // list gives null.
        selectedId.value =
            streams.firstOrNull { it.id == targetId }?.id ?: streams.firstOrNull()?.id
        selectedIdAlt.value = selectedId.value
        resetState.value = null

        // Waits 100 ms after the state writes and before any focus step.
        delay(100)

        val targetExists = targetId != null && streams.any { it.id == targetId }

        // When the target is present, the counter is bumped and the requester is not touched; the
        // requester is used only when targetId is null or not found.
        if (targetExists) {
            counter.intValue = counter.intValue + 1
            return
        }

        // requestFocus throws when the requester is not attached to a node; the error is
        // swallowed, so the effect ends quietly.
        try {
            requester.requestFocus()
        } catch (_: Throwable) {
        }
    }
}
