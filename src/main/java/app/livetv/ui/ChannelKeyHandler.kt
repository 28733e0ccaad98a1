/*
 * Turns a Compose key event into a one-entry channel step. Only key-down events for media previous
 * or channel up (step -1) and media next or channel down (step +1) get through. The step is passed
 * to handleChannelStep together with every list, filter, state, scroll and focus object given to
 * the constructor. Whatever that call returns is reported as whether the event was consumed.
 */
package app.livetv.ui

import kotlinx.coroutines.CoroutineScope

import android.view.KeyEvent as NativeKeyEvent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.nativeKeyEvent

import com.selvemex.tv.presentation.components.livetv.handleChannelStep

/**
 * Handles channel up/down and media previous/next keys by stepping
 * the channel selection one entry backward or forward.
 */
class ChannelKeyHandler(
    private val channels: List<Any?>,
    private val query: String,
    private val groupMap: Map<Any?, Any?>,
    private val selectedGroup: CoroutineScope,
    private val focusedIndexState: MutableState<Any?>,
    private val scrollRequestState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val selectedIndexState: MutableIntState,
    private val channelListState: LazyListState,
    private val channelFocusRequester: FocusRequester
) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        // The cast throws if the argument is not a Compose KeyEvent. The Android event underneath
        // supplies the action and key code.
        val ne = (event as KeyEvent).nativeKeyEvent
        var consumed = false
        // Action 0 is the Android key-down action, so key-up events return false and one press
        // moves at most once.
        if (ne.action != 0) return consumed

        // Any key outside the four listed returns false at once, leaving all state untouched.
        val delta = when (ne.keyCode) {
            NativeKeyEvent.KEYCODE_MEDIA_PREVIOUS,
            NativeKeyEvent.KEYCODE_CHANNEL_UP   -> -1
            NativeKeyEvent.KEYCODE_MEDIA_NEXT,
            NativeKeyEvent.KEYCODE_CHANNEL_DOWN -> 1
            else -> return false
        }

        // The constructor values are passed through unchanged by name, so each one must be the
        // same object the channel list itself reads.
        consumed = handleChannelStep(
            channels                = channels,
            query                   = query,
            groupMap                = groupMap,
            selectedGroup           = selectedGroup,
            focusedIndexState       = focusedIndexState,
            scrollRequestState      = scrollRequestState,
            visibleState            = visibleState,
            selectedIndexState      = selectedIndexState,
            channelListState        = channelListState,
            channelFocusRequester   = channelFocusRequester,
            delta                   = delta
        )
        return consumed
    }
}
