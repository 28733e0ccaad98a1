/*
 * Builds a single-line search row with four parts: a search icon, a text field bound to
 * searchQueryState, a voice-search button, and a clear button that exists only while the query is
 * non-empty. Text edits, focus changes and voice results go to StateUpdateLambda instances built
 * around the same two MutableStates this row reads. Because the row reads those states, the icon
 * tint and the clear button recompose from them. Key events in the field go to a
 * ReturnFocusKeyHandler holding returnFocusRequester. Each handler is wrapped in remember, so one
 * instance is kept per composition instead of being rebuilt on every recomposition.
 */
package app.livetv.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.iptv.StateUpdateLambda
import com.selvemex.tv.R
import com.selvemex.tv.presentation.components.livetv.FocusedIconColor
import com.selvemex.tv.presentation.components.livetv.UnfocusedIconColor
import com.selvemex.tv.presentation.screens.auth.AuthStateToggle
import focus.ReturnFocusKeyHandler
import search.components.VoiceSearchButton

/**
 * searchFocusRequester is attached to the text field, so whoever holds it can move focus into the
 * field. searchInteractionSource is handed to the field's focusable modifier.
 */
class SearchBarContent(
    private val searchFocusRequester: FocusRequester,
    private val searchInteractionSource: MutableInteractionSource,
    private val searchFocusedState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>,
    private val returnFocusRequester: FocusRequester
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The row fills its parent, with 12dp of horizontal padding, and centres its children
        // vertically. Children are packed from the start edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint reads searchFocusedState.value, so the icon switches between the focused
            // and unfocused colours whenever that state changes.
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (searchFocusedState.value) FocusedIconColor else UnfocusedIconColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the field all the row width left over after the icon, the 8dp
            // spacer and the buttons. The field's text comes from searchQueryState.value, and
            // SearchFieldPlaceholder receives the same state for the decoration.
            BasicTextField(
                value = searchQueryState.value,
                onValueChange = remember { StateUpdateLambda(searchQueryState, 14) },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(searchFocusRequester)
                    .onFocusChanged(remember { StateUpdateLambda(searchFocusedState, 13) })
                    .focusable(interactionSource = searchInteractionSource)
                    .onKeyEvent(remember { ReturnFocusKeyHandler(returnFocusRequester, 2) }),
                singleLine = true,
                textStyle = TextStyle(
                    color = Color(0xFFF0F6FC),
                    fontSize = 13.sp
                ),
                decorationBox = SearchFieldPlaceholder(searchQueryState)
            )
            // Sits after the text field, with 8dp of start padding. Its query callback is built
            // around the same searchQueryState as the field's own change handler.
            VoiceSearchButton(
                onQuery = remember { StateUpdateLambda(searchQueryState, 15) },
                modifier = Modifier.padding(start = 8.dp),
                false
            )
            // Clear button, shown only while a query is entered
            if (searchQueryState.value.isNotEmpty()) {
                // Inside the if, the remembered click handler leaves composition whenever the
                // query becomes empty, so a new instance is created each time the button
                // reappears.
                IconButton(
                    onClick = remember { AuthStateToggle(searchQueryState, 9) },
                    modifier = Modifier.size(24.dp)
                ) {
                    // The content description comes from a string resource, so accessibility
                    // services can announce the button even though it shows only an icon.
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = stringResource(R.string.cd_clear_search)
                    )
                }
            }
        }
    }
}
