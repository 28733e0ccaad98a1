/*
 * Builds one full-width TV card row for a lazy list. It attaches the "delay_set" focus requester,
 * sends key events through a KeyEventMatcher built from index and onConfirm, sends focus changes
 * through a CallbackAdapter wrapping onChange, and sends clicks through a ClickDispatchAction
 * wrapping onFocus. Each handler is remembered against the inputs it uses, so recomposition reuses
 * it until those inputs change. focusedScale 1f keeps the card from growing on focus.
 */
package app.player2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.home.CallbackAdapter
import app.home.ClickDispatchAction

internal fun DelayedItemContent(
    arguments: Map<String, FocusRequester>,
    index: Int,
    onConfirm: () -> Unit,
    onChange: (Int) -> Unit,
    onFocus: (Int) -> Unit,
    flags: Int,
): @Composable LazyItemScope.() -> Unit = {
    val interactionSource = rememberInteractionSource(false)
    val shape = CardDefaults.shape(shape = RoundedCornerShape(12.dp))
    // Falls back to a fresh requester when no requester is registered for this row
    val delayArgument = arguments["delay_set"] ?: FocusRequester()
    val modifier = Modifier.fillMaxWidth().focusRequester(delayArgument)
    val itemModifier = modifier.onKeyEvent(remember(index, onConfirm) { KeyEventMatcher(index, 3, onConfirm) })
    val saversModifier = itemModifier.onFocusChanged(remember(onChange) { CallbackAdapter(onChange, 9) })
    val elevation = CardDefaults.scale(focusedScale = 1f)
    val callback = remember(onFocus) { ClickDispatchAction(onFocus, 3) }
    Card(
        onClick = callback,
        modifier = saversModifier,
        shape = shape,
        colors = interactionSource,
        scale = elevation,
    ) {
        // The card's only content is Delayprop, which receives flags unchanged.
        Delayprop(flags)
    }
}
