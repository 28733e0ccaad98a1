/*
 * Renders one row of the channel list inside a lazy itemsIndexed block. For the stream at the
 * given index, it looks up the current program by id and works out three facts: whether the row is
 * selected, whether it is the stream now playing, and whether navigation is in the channel list
 * section. Three callbacks are kept in composer memory so they survive recomposition: the
 * selection action, a per-stream action built from the stream and the selected-stream state, and
 * an action built once from the navigation and focus states. All of these go to
 * ChannelSelectorComposablesSimple.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.screens.home.HomeActionCallback
import app.livetv.ui.StreamSelectedAction

internal class ChannelItemContent(
    private val streams: List<ContentStream>,
    private val programsById: Map<String, EPGProgram>,
    private val selectedId: String?,
    private val onSelect: (ContentStream) -> Unit,
    private val selectedStream: MutableState<ContentStream?>,
    private val navigationSection: MutableState<NavigationSection>,
    private val expandedState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Records in the flags whether scope changed (4) or not (2), unless the caller already set
        // those bits.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Likewise for index: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // The row body is skipped only when the flags match this pattern and the composer allows
        // skipping; otherwise the row is rebuilt.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
            }
            // Throws if index is outside the streams list.
            val stream = streams[index]
            composer.startReplaceGroup(-662225502)
            // Programs are looked up by the string form of the stream id.
            val program = programsById[stream.id.toString()]
            val isSelected = stream.id == selectedId
            val streamId = stream.id
            val current = selectedStream.value
            // With no stream selected, the comparison is against null, so isPlaying is false for
            // any non-null id.
            val isPlaying = streamId == (if (current != null) current.id else null)
            val isInChannelList = navigationSection.value == NavigationSection.CHANNEL_LIST
            composer.startReplaceGroup(-2099557237)
            var changedGroup = composer.changed(onSelect)
            // Rebuilt only when onSelect changes or nothing is remembered yet; expandedState is
            // not part of the change check.
            var value = composer.rememberedValue()
            if (changedGroup || value == Composer.Empty) {
                value = StreamSelectedAction(onSelect, expandedState)
                composer.updateRememberedValue(value)
            }
            val callback = value as (ContentStream) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-2099549211)
            // Rebuilt when the stream instance changes, so each row's action captures its own
            // stream.
            changedGroup = composer.changedInstance(stream)
            value = composer.rememberedValue()
            if (changedGroup || value == Composer.Empty) {
                value = HomeActionCallback(4, stream, selectedStream)
                composer.updateRememberedValue(value)
            }
            val callback2 = value as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-2099546093)
            value = composer.rememberedValue()
            // Created once for this slot and never refreshed, because no input is checked for
            // change here.
            if (value == Composer.Empty) {
                value = HomeActionCallback(5, navigationSection, focusState)
                composer.updateRememberedValue(value)
            }
            val onLongPress = value as () -> Unit
            composer.endReplaceGroup()
            ChannelSelectorComposablesSimple(
                stream,
                program,
                isSelected,
                isPlaying,
                isInChannelList,
                callback,
                callback2,
                onLongPress,
                null,
                composer,
                12582912
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
