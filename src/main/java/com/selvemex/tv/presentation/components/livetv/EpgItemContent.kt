/*
 * Renders one program row of the guide list inside a lazy itemsIndexed block. For the program at
 * the index, it works out whether the program is live and whether it is the selected row. It
 * fetches or creates a FocusRequester for the program id in the shared requesters map, so one
 * requester serves that program across recompositions. It keeps a focus effect, a focus-change
 * callback, and up and down navigators in composer memory, each rebuilt only when its inputs
 * change. Everything is passed to ChannelSelectorComposablesEpg together with the current list
 * size.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.EPGProgram
import kotlinx.coroutines.CoroutineScope
import app.livetv.ui.BooleanToIntCallback
import app.livetv.ui.ProgramFocusNavigator

internal class EpgItemContent(
    private val programs: List<EPGProgram>,
    private val selectedIndex: Int,
    private val requesters: MutableMap<String, FocusRequester>,
    private val focusEnabled: Boolean,
    private val isCurrent: Boolean,
    private val onClick: () -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val onPrevious: () -> Unit,
    private val onNext: (Int) -> Unit,
    private val programsState: MutableState<List<EPGProgram>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Records whether scope changed (4) or not (2), unless the caller already set those bits.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Records whether index changed (32) or not (16), unless already set.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // The row body is skipped only when the flags match this pattern and the composer allows
        // skipping.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
            }
            val program = programs[index]
            // Keeps only the scope and index flag bits; each remembered object below reads the
            // index bits from this value to decide whether index counts as changed.
            val i = changed and 126
            composer.startReplaceGroup(-1866924737)
            val isPlaying = program.isLive()
            val isFocused = index == selectedIndex
            val programId = program.id
            // Entries are added during composition and never removed here, so a program id keeps
            // one requester while the map holds it.
            var focusRequester = requesters[programId]
            if (focusRequester == null) {
                focusRequester = FocusRequester()
                requesters[programId] = focusRequester
            }
            val requester: FocusRequester = focusRequester
            composer.startReplaceGroup(-1445684438)
            // The focus effect is rebuilt when isCurrent, focusEnabled, the requester, onClick or
            // onIndexChanged changes, or when the index bits mark index as changed.
            var changed2 = composer.changed(isCurrent) or composer.changed(focusEnabled) or
                ((((i and 112) xor 48) > 32 && composer.changed(index)) || (i and 48) == 32) or
                composer.changed(requester) or composer.changed(onClick) or composer.changed(onIndexChanged)
            var value = composer.rememberedValue()
            if (changed2 || value == Composer.Empty) {
                value = ProgramFocusEffect(isCurrent, focusEnabled, index, requester, onClick, onIndexChanged)
                composer.updateRememberedValue(value)
            }
            val effect = value as suspend CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // Restarts only when program id, focusEnabled or isCurrent changes; a rebuilt effect
            // object alone does not restart it, because the effect is the block and not a key.
            LaunchedEffect(programId, focusEnabled, isCurrent, effect, composer, 0)
            // Reads the size from the shared state, so the row sees the current number of shown
            // programs.
            val size = programsState.value.size
            composer.startReplaceGroup(-1445655611)
            changed2 = composer.changed(onIndexChanged) or
                ((((i and 112) xor 48) > 32 && composer.changed(index)) || (i and 48) == 32)
            value = composer.rememberedValue()
            if (changed2 || value == Composer.Empty) {
                // Rebuilt when onIndexChanged or index changes.
                value = BooleanToIntCallback(onIndexChanged, index)
                composer.updateRememberedValue(value)
            }
            val onFocusChanged = value as (Int) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1445645217)
            // The up and down navigators use the same change test: index, the requesters map
            // instance, or onIndexChanged.
            var rememberedValue = (((i and 112) xor 48) > 32 && composer.changed(index)) || (i and 48) == 32
            changed2 = rememberedValue or composer.changedInstance(requesters) or composer.changed(onIndexChanged)
            value = composer.rememberedValue()
            if (changed2 || value == Composer.Empty) {
                // The last argument, 0 here and 1 for the down navigator below, is the only
                // difference between the two navigators.
                value = ProgramFocusNavigator(index, requesters, onIndexChanged, programsState, 0)
                composer.updateRememberedValue(value)
            }
            val onUp = value as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1445629066)
            rememberedValue = (((i and 112) xor 48) > 32 && composer.changed(index)) || (i and 48) == 32
            changed2 = rememberedValue or composer.changedInstance(requesters) or composer.changed(onIndexChanged)
            value = composer.rememberedValue()
            if (changed2 || value == Composer.Empty) {
                value = ProgramFocusNavigator(index, requesters, onIndexChanged, programsState, 1)
                composer.updateRememberedValue(value)
            }
            val onDown = value as () -> Unit
            composer.endReplaceGroup()
            val onNext = onNext
            // onPrevious and onNext come straight from the constructor and are not remembered.
            ChannelSelectorComposablesEpg(
                program,
                isPlaying,
                isFocused,
                isCurrent,
                requester,
                index,
                size,
                onFocusChanged,
                onPrevious,
                onUp,
                onDown,
                onNext,
                composer,
                384 or ((i shl 15) and 0x380000),
                0
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
