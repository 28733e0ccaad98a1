/*
 * Lays out one live TV channel row: a fixed-width channel number, the title with the current
 * programme or a fallback line, an optional no-guide badge, and a circular favorite button. Focus
 * on the favorite button is tracked in the caller-owned isFavoriteFocused state, which is written
 * by onFocusChanged here and read both here for the button's background and border and by
 * FavoriteIconContent for the icon's tint and size. A left key press on that button goes to
 * onFavoriteLeft, so the caller decides where focus moves next.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram

@Composable
internal fun ColumnScope.ChannelCardContent(
    channel: ContentStream,
    isSelected: Boolean,
    currentProgram: EPGProgram?,
    onChannelClick: (ContentStream) -> Unit,
    favoriteFocusRequester: FocusRequester,
    onFavoriteLeft: () -> Unit,
    isFavoriteFocused: MutableState<Boolean>,
    isFavorite: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the numeric channel number when present and otherwise the id, so channelNumber 7
        // shows "7", while a null number shows the id text.
        val channelNum = channel.channelNumber?.toString() ?: channel.id

        // The fixed 48dp width keeps titles lined up across rows whether the label is one digit or
        // a long id.
        Text(
            text = channelNum,
            color = if (isSelected) Color(0xFF0B1220) else primaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(48.dp),
        )

        // weight(1f) gives this column only the width left after the number, badge and button, so
        // long titles and programme names are cut with an ellipsis instead of pushing the button
        // off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = channel.title,
                color = if (isSelected) Color(0xFF0B1220) else Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With no current programme, a generic live-broadcast string stands in for the
            // programme title.
            Text(
                text = currentProgram?.title
                    ?: stringResource(R.string.live_tv_live_broadcast),
                color = if (isSelected) Color(0xFF334155) else primaryTextColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The badge appears only in the same null-programme case that triggers the fallback text
        // above.
        if (currentProgram == null) {
            NoGuideBadge(isSelected = isSelected)
        }

        // The circle's background and border depend only on focus, not on isSelected, so a
        // selected row still shows a plain button until it is focused.
        IconButton(
            onClick = { onChannelClick(channel) },
            modifier = Modifier
                .padding(start = 8.dp)
                .size(36.dp)
                .background(
                    color = if (isFavoriteFocused.value) highlightColor else Color.Transparent,
                    shape = CircleShape,
                )
                .border(
                    width = if (isFavoriteFocused.value) 2.dp else 0.dp,
                    color = if (isFavoriteFocused.value) Color.White.copy(alpha = 0.92f) else Color.Transparent,
                    shape = CircleShape,
                )
                .focusRequester(favoriteFocusRequester)
                .onFocusChanged { isFavoriteFocused.value = it.isFocused }
                // Moving left from the favorite button hands focus back to the list.
                .onKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionLeft) {
                        onFavoriteLeft()
                        // Consuming only the KeyDown of DirectionLeft keeps the default left focus
                        // search from also acting on that press.
                        true
                    } else {
                        // Any other key or event type is not consumed, so it continues to normal
                        // handling.
                        false
                    }
                },
        ) {
            // The same MutableState is passed on rather than its value, so the icon reads focus
            // itself and updates with the button.
            FavoriteIconContent(
                isFavorite = isFavorite,
                isSelected = isSelected,
                isFocused = isFavoriteFocused,
            )
        }
    }
}
