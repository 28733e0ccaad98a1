/*
 * Shows a dialog for picking a video quality track and defines one focusable option card.
 * QualitySelector draws nothing unless expanded. Otherwise it passes the track list, the current
 * track and the callbacks to SelectorCardContent inside a Dialog. QualityOption keeps a focus flag
 * in a state object that both its own styling and QualityOptionContent read, and pulls focus onto
 * itself when highlighted.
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
import com.selvemex.tv.domain.model.VideoTrack
import player.selector.QualityOptionContent
import player.selector.SelectorCardContent

private val DefaultIndex = 0
private val DialogBackground = Color(0xF20B111A)
private val SecondaryText = Color(0x66FFFFFF)
private val AccentContainer = Color(0xFF121922)
private val AccentHighlight = Color(0xFF1B2A3A)
private val AccentSelected = Color(0xFFF2F7FF)
private val FocusedText = Color(0xFF0B111A)
private val AccentBorder = Color(0xFF58A6FF)

@Composable
fun QualitySelector(
    expanded: Boolean,
    qualities: List<VideoTrack>,
    currentTrack: VideoTrack?,
    onQualitySelected: (VideoTrack) -> Unit,
    onResetToAuto: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early removes the Dialog from composition as soon as expanded turns false, so the
    // caller closes it by flipping that flag.
    if (!expanded) return

    Dialog(onDismissRequest = onDismiss) {
        // Items come back untyped and are cast to VideoTrack before reaching onQualitySelected;
        // SelectorCardContent returns a composable that is invoked at once.
        SelectorCardContent(modifier, qualities, currentTrack, onResetToAuto, { onQualitySelected(it as VideoTrack) }, onDismiss, 1)()
    }
}

@Composable
fun QualityOption(
    label: String,
    description: String,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The MutableState is kept as an object, not only delegated, so the same instance can be
    // handed to QualityOptionContent, which then sees every focus change.
    val focusState = remember { mutableStateOf(false) }
    var isFocused by focusState
    val focusRequester = remember { FocusRequester() }

    // Keyed on highlighted, the effect reruns each time the flag changes but asks for focus only
    // when it becomes true; losing the highlight does not clear focus.
    LaunchedEffect(highlighted) {
        if (highlighted) {
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // Focus might not be available
            }
        }
    }

    // Scaling by 1.02 when focused makes a 300dp-wide card draw at 306dp without changing the
    // space it takes in layout.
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
                // Focus outranks selection, so a card that is both focused and selected gets
                // AccentSelected and the 3dp border.
                isFocused -> AccentSelected
                selected -> AccentHighlight
                else -> AccentContainer
            }
        ),
        border = when {
            isFocused -> BorderStroke(3.dp, AccentBorder)
            selected -> BorderStroke(2.dp, AccentBorder)
            else -> BorderStroke(1.dp, Color.White.copy(alpha = 0.16f))
        }
    ) {
        QualityOptionContent(
            selected = selected,
            label = label,
            description = description,
            highlighted = focusState
        )(this)
    }
}
