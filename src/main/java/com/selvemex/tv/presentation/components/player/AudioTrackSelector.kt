/*
 * Shows a dialog listing audio tracks as focusable cards, with a fixed first entry that stands for
 * automatic selection. AudioTrackSelector builds the list and decides, for each entry, whether it
 * is selected and whether it should take focus. AudioTrackOption draws one card and tracks its own
 * focus to change the card's colour, border, scale and title colour. A null selectedTrack marks
 * the automatic entry. Clicks go to onResetToAuto or onTrackSelected, and closing the dialog goes
 * through onDismiss.
 */
package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.domain.model.AudioTrack

/**
 * The first two colours paint the dialog's background and border. The rest colour the cards by
 * state, and focus outranks selection wherever both apply.
 */
private val translucentDark = Color(0xF20B111A)
private val translucentWhite = Color(0x66FFFFFF)
private val cardDefault = Color(0xFF121922)
private val cardSelected = Color(0xFF1B2A3A)
private val cardFocused = Color(0xFFF2F7FF)
private val navyDark = Color(0xFF0B111A)
private val accentBlue = Color(0xFF58A6FF)

@Composable
fun AudioTrackOption(title: String, subtitle: String, isSelected: Boolean, shouldRequestFocus: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Set only by onFocusChanged, so a card restyles after Compose reports the focus change.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on the flag, so it runs on first composition and again whenever the flag changes, and
    // does nothing while it is false.
    LaunchedEffect(shouldRequestFocus) { if (shouldRequestFocus) focusRequester.requestFocus() }

    // hasFocus or isFocused counts focus held by the card itself or by anything inside it.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .scale(if (isFocused) 1.02F else 1.0F)
            .onFocusChanged { isFocused = it.hasFocus || it.isFocused },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = if (isFocused) cardFocused else if (isSelected) cardSelected else cardDefault),
        border = when {
            // A focused, selected card gets the 3 dp border, while selection alone gets 2 dp.
            isFocused -> BorderStroke(3.dp, accentBlue)
            isSelected -> BorderStroke(2.dp, accentBlue)
            else -> BorderStroke(1.dp, Color.White.copy(alpha = 0.16F))
        }
    ) {
        Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // The fixed 20 dp slot keeps titles aligned whether or not the check mark is drawn.
            Box(modifier = Modifier.width(20.dp), contentAlignment = Alignment.Center) {
                // The null contentDescription leaves the check mark as decoration only.
                if (isSelected) Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color(0xFF7ED321), modifier = Modifier.size(16.dp))
            }
            Spacer(modifier = Modifier.width(6.dp))
            // Weight 1 lets the title take the remaining width and cut off with an ellipsis. The
            // title turns dark while focused because the focused card is light.
            Text(text = title, color = if (isFocused) navyDark else Color.White, fontSize = 13.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1F))
            // The minimum width of 100 dp stops a long title from squeezing the subtitle out.
            Text(text = subtitle, color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.widthIn(min = 100.dp))
        }
    }
}

/**
 * Nothing is composed when isVisible is false, so the dialog only closes when the caller clears
 * that flag, typically from onDismiss.
 */
@Composable
fun AudioTrackSelector(isVisible: Boolean, audioTracks: List<AudioTrack>, selectedTrack: AudioTrack?, onTrackSelected: (AudioTrack) -> Unit, onResetToAuto: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    if (!isVisible) return
    // The caller's modifier styles the list inside the dialog, not the dialog window.
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
        LazyColumn(
            modifier = modifier
                .background(translucentDark, RoundedCornerShape(16.dp))
                .border(1.dp, translucentWhite, RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // This entry is selected and focused exactly when selectedTrack is null.
            item { AudioTrackOption(title = "Varsayılan", subtitle = "Otomatik dil seçimi", isSelected = selectedTrack == null, shouldRequestFocus = selectedTrack == null, onClick = onResetToAuto) }
            // An entry is marked when it equals selectedTrack. If a non-null selection matches no
            // entry, no card is marked or focused, and the subtitle shows the language in upper
            // case.
            items(audioTracks) { track -> AudioTrackOption(title = track.label, subtitle = track.language.uppercase(), isSelected = selectedTrack == track, shouldRequestFocus = selectedTrack == track, onClick = { onTrackSelected(track) }) }
        }
    }
}
