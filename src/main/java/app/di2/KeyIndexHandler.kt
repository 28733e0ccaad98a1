/*
 * Decides which key-down events to consume while fullScreen is true. Returning true stops the
 * event from going on to other handlers.
 */
package app.di2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.ads.ListUtils

class KeyIndexHandler(
    val index: Int,
    val values: List<*>,
    val first: Boolean,
    val fullScreen: MutableState<Boolean>,
    val screenIndex: MutableState<Int>,
    val showDetail: MutableState<Boolean>,
    val showPlayer: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return fullScreen.value && keyEvent.type == KeyEventType.KeyDown &&
            when (keyEvent.key) {
                // Up is consumed only when screenIndex equals index. Down is consumed only when
                // screenIndex equals the value ListUtils.lastIndex returns for values.
                Key.DirectionUp -> screenIndex.value == index
                Key.DirectionDown -> screenIndex.value == ListUtils.lastIndex(values)
                Key.DirectionRight, Key.DirectionLeft -> {
                    // When first is true only Left matches, otherwise only Right. A match clears
                    // showDetail and sets showPlayer, and the opposite key returns false.
                    val key = if (first) Key.DirectionLeft else Key.DirectionRight
                    if (key == keyEvent.key) {
                        showDetail.value = false
                        showPlayer.value = true
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
    }
}
