/*
 * Shows a dialog for choosing a subtitle option and defines one focusable option card for it.
 * SubtitleSelector composes nothing while collapsed. Otherwise it passes the options, the current
 * choice, the disable and dismiss callbacks and a typed selection callback to SelectorCardContent
 * within a Dialog. SubtitleOptionItem tracks its own focus in a state object shared with
 * SubtitleOptionRow and takes focus when highlighted.
 */
package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selvemex.tv.domain.model.SubtitleOption
import player.selector.SelectorCardContent
import player.selector.SubtitleOptionRow

private val DialogBackground = Color(0xF20B111A)
private val SecondaryText = Color(0x66FFFFFF)
private val AccentContainer = Color(0xFF121922)
private val AccentHighlight = Color(0xFF1B2A3A)
private val AccentSelected = Color(0xFFF2F7FF)
private val FocusedText = Color(0xFF0B111A)
private val AccentBorder = Color(0xFF58A6FF)

@Composable
fun SubtitleSelector(
    expanded: Boolean,
    subtitleOptions: List<SubtitleOption>,
    selectedOption: SubtitleOption?,
    onSubtitleSelected: (SubtitleOption) -> Unit,
    onDisableSubtitles: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // While expanded is false the function exits before Dialog, so the dialog exists only as long
    // as the caller keeps the flag true.
    if (!expanded) return

    // Dialog calls onDismiss on a back press or an outside tap, and the caller must then set
    // expanded to false for the dialog to disappear.
    Dialog(onDismissRequest = onDismiss) {
        // The chosen item is cast to SubtitleOption before onSubtitleSelected. onDisableSubtitles
        // takes the argument slot that the quality dialog fills with its reset-to-auto callback.
        SelectorCardContent(modifier, subtitleOptions, selectedOption, onDisableSubtitles, { onSubtitleSelected(it as SubtitleOption) }, onDismiss, 2)()
    }
}

@Composable
fun SubtitleOptionItem(
    label: String,
    description: String,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing this MutableState itself to SubtitleOptionRow lets the row restyle whenever
    // onFocusChanged below writes a new value.
    val focusState = remember { mutableStateOf(false) }
    var isFocused by focusState
    val focusRequester = remember { FocusRequester() }

    // The effect restarts whenever highlighted changes, and a failed focus request is swallowed so
    // the card still renders.
    LaunchedEffect(highlighted) {
        if (highlighted) {
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // Focus might not be available
            }
        }
    }

    // Clicks go straight to onClick, and the card grows by 2 percent only while focused, drawing
    // larger without moving its neighbours.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .scale(if (isFocused) 1.02f else 1f)
            .onFocusChanged { state ->
                isFocused = state.isFocused
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // A focused card always shows AccentSelected, even when it is also the selected
                // option.
                isFocused -> AccentSelected
                selected -> AccentHighlight
                else -> AccentContainer
            }
        ),
        border = when {
            // Border width steps down from 3dp when focused to 2dp when selected and 1dp
            // otherwise, with the same precedence as the container colour.
            isFocused -> BorderStroke(3.dp, AccentBorder)
            selected -> BorderStroke(2.dp, AccentBorder)
            else -> BorderStroke(1.dp, Color.White.copy(alpha = 0.16f))
        }
    ) {
        SubtitleOptionRow(
            selected = selected,
            label = label,
            description = description,
            highlighted = focusState
        )(this)
    }
}
