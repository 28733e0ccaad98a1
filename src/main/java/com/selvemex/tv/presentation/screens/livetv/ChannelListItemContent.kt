/*
 * Draws one channel row for a lazy list: invoke unpacks the slot arguments and runs the composable
 * item body for the given index. The body compares the row's stream id with the first selected
 * stream, the synced id, the highlight id, the id set and the expected-focus id, and reads the
 * row's program from the map. It remembers per-row focus flags and requesters, starts a focus
 * retry keyed on the selected index, and builds the focus and key handlers. Clicking the card
 * calls onFocusLost, and the inner content's channel click calls onItemClick.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import kotlin.jvm.internal.Lambda

/**
 * items drives indexing; the other lists, ids and the program map only decide each row's styling,
 * focus and program.
 */
class ChannelListItemContent(
    private val items: List<ContentStream>,
    private val selectedList: List<ContentStream>,
    private val selectedId: String?,
    private val highlightId: String?,
    private val selectedIds: Set<String?>,
    private val focusedId: String?,
    private val programs: LinkedHashMap<String, EPGProgram?>,
    private val selectedIndex: Int,
    private val focusRequester: FocusRequester,
    private val onItemFocus: (ContentStream) -> Unit,
    private val headerFocusRequester: FocusRequester,
    private val onItemClick: (String) -> Unit,
    private val onFocusLost: (ContentStream) -> Unit,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * isExpectedFocusStream is true for the row matching focusedId. When neither focusedId nor
     * highlightId is set, it is true for the first selected stream instead; with both null and
     * selectedList [c7, …], row c7 qualifies.
     */
    private val itemContent: @Composable (LazyItemScope, Int) -> Unit = { scope, index ->
        val stream = items[index]
        val isSelectedStream = stream.id == selectedList.firstOrNull()?.id
        val isSyncStream = stream.id == selectedId
        val isHighlighted = stream.id == highlightId
        val isDuplicateStream = selectedIds.contains(stream.id)
        val isExpectedFocusStream =
            stream.id == focusedId || (focusedId == null && highlightId == null && isSelectedStream)
        val program = programs[stream.id]
        val isFocused = remember { mutableStateOf(false) }
        val isDuplicateStreamState = remember { mutableStateOf(false) }
        val isCardFocused = isFocused.value && !isDuplicateStreamState.value
        val itemFocusRequester = remember { FocusRequester() }
        val actionFocusRequester = remember { FocusRequester() }
        val focusRetry = remember(selectedIndex, isExpectedFocusStream, focusRequester) {
            // The retry tries this row's own requester first and the shared focusRequester second.
            // It is rebuilt when the selected index, the expected-focus flag or the shared
            // requester changes.
            ChannelListFocusRetry(selectedIndex, isExpectedFocusStream, itemFocusRequester, focusRequester)
        }
        LaunchedEffect(selectedIndex, isExpectedFocusStream, block = focusRetry)
        val focusAction = remember(scope, isExpectedFocusStream) {
            // Built from the item scope, the expected-focus flag and this row's requester; it runs
            // when the inner content reports onFavoriteLeft.
            FocusRequestAction(scope, isExpectedFocusStream, itemFocusRequester)
        }
        val focusHandler = remember(onItemFocus, stream) {
            // The handler is given the isFocused state, which is the flag that isCardFocused and
            // the card styling read.
            ChannelFocusHandler(onItemFocus, stream, isFocused)
        }
        val keyHandler = remember(headerFocusRequester, scope, onItemClick, stream) {
            // Built as an extension on the item scope, with the header and action requesters and
            // onItemClick; it is rebuilt when the stream or the item scope changes.
            scope.ChannelKeyHandler(stream, headerFocusRequester, actionFocusRequester, onItemClick)
        }
        Card(
            onClick = { onFocusLost(stream) },
            modifier = Modifier
                .focusRequester(itemFocusRequester)
                .fillMaxWidth()
                .height(58.dp)
                .onFocusChanged(focusHandler)
                .onKeyEvent(keyHandler),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = when {
                    // isCardFocused needs row focus while the inner action state is false, so
                    // focus on the inner action drops the white fill. The fill order is card
                    // focus, then sync, then highlight.
                    isCardFocused -> Color.White
                    // A row whose id equals selectedId and that is not card-focused gets this
                    // fixed opaque color.
                    isSyncStream -> Color(0xFF1E3A8A)
                    isHighlighted -> Color.White.copy(alpha = 0.12f)
                    else -> Color.White.copy(alpha = 0.05f)
                }
            ),
            border = BorderStroke(
                width = if (isCardFocused || isHighlighted) 2.dp else 1.dp,
                color = when {
                    // The border is 2 dp when the card is focused or highlighted and 1 dp
                    // otherwise. The inner-action state is checked before highlight, so a
                    // highlighted row whose action has focus shows a 25% accent border at 2 dp.
                    isCardFocused -> Color.White
                    isDuplicateStreamState.value -> accentColor.copy(alpha = 0.25f)
                    isHighlighted -> accentColor.copy(alpha = 0.8f)
                    else -> Color.White.copy(alpha = 0.05f)
                }
            )
        ) {
            // isSelected here is the card-focus flag, not selection. isDuplicateStreamState is
            // passed as isFavoriteFocused, the same state that isCardFocused reads, and isFavorite
            // comes from selectedIds.
            ChannelCardContent(
                channel = stream,
                isSelected = isCardFocused,
                currentProgram = program,
                onChannelClick = { channel -> onItemClick(channel.id) },
                favoriteFocusRequester = actionFocusRequester,
                onFavoriteLeft = { focusAction.invoke() },
                isFavoriteFocused = isDuplicateStreamState,
                isFavorite = isDuplicateStream,
            )
        }
    }

    /**
     * The casts throw unless p1 is the item scope, p2 and p4 are numbers and p3 is the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The lazy list calls this slot with its own composer; the item body is already a composable lambda
        // (the Compose compiler makes it one), so it is called as it is: wrapped again it threw on first use.
        (itemContent as Any as ComposableLambda)
            .invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }
}
