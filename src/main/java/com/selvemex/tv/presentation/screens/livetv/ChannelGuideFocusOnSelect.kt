/*
 * When enabled, selects targetId's stream or the first stream, copies that id into the second
 * state, clears the reset state, waits 100 ms and requests focus. Unlike the load variant, it has
 * no loaded check and no counter.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.ContentStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelGuideFocusOnSelect(
    private val enabled: Boolean,
    private val streams: List<ContentStream>,
    private val targetId: String?,
    private val selectedId: MutableState<String?>,
    private val selectedIdAlt: MutableState<String?>,
    private val resetState: MutableState<Any?>,
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return

        // A null or unmatched targetId falls back to the first stream; for ids [a, b] and target
        // z, a is selected.
        selectedId.value =
            streams.firstOrNull { it.id == targetId }?.id ?: streams.firstOrNull()?.id
        selectedIdAlt.value = selectedId.value
        resetState.value = null

        delay(100)

        // Focus errors are ignored, so a detached requester leaves focus where it was.
        try {
            requester.requestFocus()
        } catch (_: Throwable) {
        }
    }
}
