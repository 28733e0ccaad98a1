/*
 * Decides, key by key, how the player screen reacts to remote input. It tests a fixed sequence of
 * conditions and returns at the first that matches, so an earlier branch shadows later ones for
 * the same key. It reads both the Compose key and type and the wrapped native key code and action.
 * It keeps nothing of its own: every flag, the digit buffer, the counters and the seek values are
 * Compose state objects passed in and shared with the caller. Channel changes go through
 * PlayerViewModel and are then reported through onChannelSelected, seeking is handed to
 * seekByOffset, and a false result leaves the key to normal focus and click handling.
 */
package com.selvemex.tv.presentation.screens.player

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.selvemex.tv.domain.model.ContentStream

/**
 * Key handler of the player screen: back after playback end, remote navigation, channel digit entry,
 * channel zapping, channel sidebar and seeking. Returns true when the key was consumed.
 */
internal class PlayerKeyHandler(
  private val onBackPressed: () -> Unit,
  private val remoteNavEnabled: Boolean,
  private val viewModel: PlayerViewModel,
  private val onChannelSelected: (ContentStream?) -> Unit,
  private val channelIndexById: Map<String, Int>,
  private val channelsById: Map<String, ContentStream>,
  private val seekDisabled: Boolean,
  private val dialogOpen: State<Boolean>,
  private val inputBlocked: State<Boolean>,
  private val overlayVisible: State<Boolean>,
  private val errorShown: State<Boolean>,
  private val overlayState: State<PlayerUiState>,
  private val dpadCenterPending: MutableState<Boolean>,
  private val menuExpanded: MutableState<Boolean>,
  private val enterHeld: MutableState<Boolean>,
  private val enterPressTime: MutableLongState,
  private val channelDigits: MutableState<String>,
  private val digitEntryActive: MutableState<Boolean>,
  private val digitEntryCount: MutableIntState,
  private val controlsVisible: MutableState<Boolean>,
  private val interactionCount: MutableIntState,
  private val channelList: State<List<ContentStream>>,
  private val currentChannelIdState: MutableState<String?>,
  private val seekPositionState: MutableState<Long>,
  private val seekOffsetState: MutableLongState,
  private val seekPositionMs: MutableIntState,
  private val seekCount: MutableIntState
) : (KeyEvent) -> Boolean {
  /**
   * Several branches match the same key, so order matters: Enter is checked first for a pending
   * menu toggle, then as the start of a hold, then as digit confirmation, and only then as a way
   * to reveal the controls.
   */
  override operator fun invoke(keyEvent: KeyEvent): Boolean {
    val event = keyEvent.nativeKeyEvent
    // While a dialog, an input block, an overlay or an error is showing, every key is returned
    // unconsumed so that layer handles it instead of the player.
    if (
      dialogOpen.value ||
        inputBlocked.value ||
        overlayVisible.value ||
        errorShown.value
    ) {
      return false
    }
    // After playback ends, only Back on key-up is consumed, calling onBackPressed; every other key
    // returns false, so no zapping, digit entry or seeking runs.
    if (overlayState.value.isPlaybackEnded) {
      if (keyEvent.key == Key.Back && keyEvent.type == KeyEventType.KeyUp) {
        onBackPressed()
        return true
      }
      if (
        event.action == NativeKeyEvent.ACTION_DOWN &&
          event.keyCode !in listOf(
            NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            NativeKeyEvent.KEYCODE_MEDIA_REWIND,
            NativeKeyEvent.KEYCODE_DPAD_LEFT
          )
      ) {
        return false
      }
      return false
    }
    // Second half of a two-step gesture: after Up or Down has armed dpadCenterPending, the next
    // Center or Enter key-down flips the menu and disarms the flag. It runs before the hold branch
    // below, which would otherwise swallow that Enter.
    if (
      remoteNavEnabled &&
        dpadCenterPending.value &&
        keyEvent.type == KeyEventType.KeyDown &&
        (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
    ) {
      menuExpanded.value = !menuExpanded.value
      dpadCenterPending.value = false
      return true
    }
    // With remote navigation, Up and Down are consumed and only arm dpadCenterPending, so they
    // never reach the live-TV Up/Down branch further down.
    if (
      remoteNavEnabled &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        (event.keyCode == NativeKeyEvent.KEYCODE_DPAD_UP ||
          event.keyCode == NativeKeyEvent.KEYCODE_DPAD_DOWN)
    ) {
      dpadCenterPending.value = true
      return true
    }
    // Records the start of an Enter or Center press, stored as wall-clock milliseconds; the
    // exclusion leaves Enter free to confirm typed channel digits on live TV.
    if (
      remoteNavEnabled &&
        !(viewModel.isLiveTV() && channelDigits.value.isNotEmpty()) &&
        keyEvent.type == KeyEventType.KeyDown &&
        (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
    ) {
      enterHeld.value = true
      enterPressTime.longValue = System.currentTimeMillis()
      return true
    }
    // With remote navigation these keys are consumed without further handling.
    if (
      remoteNavEnabled &&
        (
          event.action == NativeKeyEvent.ACTION_DOWN &&
          (
            event.keyCode == NativeKeyEvent.KEYCODE_DPAD_LEFT ||
              event.keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT ||
              event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD ||
              event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_REWIND ||
              event.keyCode == NativeKeyEvent.KEYCODE_CHANNEL_UP ||
              event.keyCode == NativeKeyEvent.KEYCODE_CHANNEL_DOWN ||
              event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_NEXT ||
              event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_PREVIOUS
          )
          )
    ) {
      // Because this returns first, zapping with Left, Right or the channel keys and all seeking
      // below are unreachable while remoteNavEnabled is true.
      return true
    }
    // Digit entry is live-TV only and accepts both top-row and numeric-keypad codes; each of the
    // two ranges is contiguous in KeyEvent, so these checks select exactly those twenty codes.
    if (
      viewModel.isLiveTV() &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        (
          (event.keyCode in NativeKeyEvent.KEYCODE_0..NativeKeyEvent.KEYCODE_9) ||
            (event.keyCode in NativeKeyEvent.KEYCODE_NUMPAD_0..NativeKeyEvent.KEYCODE_NUMPAD_9)
          )
    ) {
      val digit =
        when (event.keyCode) {
          NativeKeyEvent.KEYCODE_0, NativeKeyEvent.KEYCODE_NUMPAD_0 -> '0'
          NativeKeyEvent.KEYCODE_1, NativeKeyEvent.KEYCODE_NUMPAD_1 -> '1'
          NativeKeyEvent.KEYCODE_2, NativeKeyEvent.KEYCODE_NUMPAD_2 -> '2'
          NativeKeyEvent.KEYCODE_3, NativeKeyEvent.KEYCODE_NUMPAD_3 -> '3'
          NativeKeyEvent.KEYCODE_4, NativeKeyEvent.KEYCODE_NUMPAD_4 -> '4'
          NativeKeyEvent.KEYCODE_5, NativeKeyEvent.KEYCODE_NUMPAD_5 -> '5'
          NativeKeyEvent.KEYCODE_6, NativeKeyEvent.KEYCODE_NUMPAD_6 -> '6'
          NativeKeyEvent.KEYCODE_7, NativeKeyEvent.KEYCODE_NUMPAD_7 -> '7'
          NativeKeyEvent.KEYCODE_8, NativeKeyEvent.KEYCODE_NUMPAD_8 -> '8'
          NativeKeyEvent.KEYCODE_9, NativeKeyEvent.KEYCODE_NUMPAD_9 -> '9'
          else -> null
        }
      if (digit != null) {
        // Keeps at most the last four typed digits.
        channelDigits.value = (channelDigits.value + digit).takeLast(4)
        // Example: a buffer of "1234" plus '5' becomes "2345". digitEntryCount counts every
        // keystroke, regardless of the four-digit cap.
        digitEntryActive.value = true
        digitEntryCount.intValue += 1
        controlsVisible.value = true
        interactionCount.intValue += 1
        return true
      }
      return false
    }
    // Enter or Center with a non-empty buffer confirms it; the buffer being non-empty is what made
    // the Enter-hold branch above skip this key.
    if (
      viewModel.isLiveTV() &&
        channelDigits.value.isNotEmpty() &&
        keyEvent.type == KeyEventType.KeyDown &&
        (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
    ) {
      // The first channel in list order whose number, turned into text, or whose id equals the
      // buffer wins; nothing is parsed, so matching is on exact text.
      val match =
        channelList.value.firstOrNull { channel ->
          channel.channelNumber?.toString() == channelDigits.value ||
            channel.id == channelDigits.value
        }
      if (match != null) {
        // The id playing before the switch is saved first; the Last Channel key later jumps back
        // to it.
        currentChannelIdState.value = viewModel.getCurrentChannelId()
        viewModel.switchToChannel(match)
        onChannelSelected(match)
      }
      // The buffer is cleared and the key consumed whether or not a channel matched, so an unknown
      // number is simply dropped.
      channelDigits.value = ""
      digitEntryActive.value = false
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_GUIDE
    ) {
      // The Guide key opens the channel sidebar through the view model.
      viewModel.showChannelSidebar()
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        controlsVisible.value &&
        keyEvent.type == KeyEventType.KeyDown &&
        (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
    ) {
      // With controls already visible, Enter is counted as an interaction but returned unconsumed,
      // so the focused control still receives the click.
      controlsVisible.value = true
      interactionCount.intValue += 1
      return false
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        (
          event.keyCode == NativeKeyEvent.KEYCODE_CHANNEL_UP ||
            event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_NEXT
          )
    ) {
      // The target is worked out here only for onChannelSelected, while the real switch is
      // switchToNextChannel in the view model, so it assumes channelIndexById gives positions in
      // channelList. Example: with 5 channels, index 4 gives (4 + 1) % 5 = 0 and wraps to the
      // first channel; a null or unknown id gives index -1 and also picks the first channel.
      val currentId = viewModel.getCurrentChannelId()
      val currentIndex = currentId?.let { channelIndexById[it] } ?: -1
      val target =
        if (channelList.value.isNotEmpty()) {
          if (currentIndex >= 0) {
            channelList.value[(currentIndex + 1) % channelList.value.size]
          } else {
            channelList.value.first()
          }
        } else {
          null
        }
      // Saving the outgoing id before switching keeps Last Channel pointing at the channel just
      // left.
      currentChannelIdState.value = currentId
      viewModel.switchToNextChannel()
      if (target != null) {
        onChannelSelected(target)
      }
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        (
          event.keyCode == NativeKeyEvent.KEYCODE_CHANNEL_DOWN ||
            event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_PREVIOUS
          )
    ) {
      val currentId = viewModel.getCurrentChannelId()
      val currentIndex = currentId?.let { channelIndexById[it] } ?: -1
      val target =
        if (channelList.value.isNotEmpty()) {
          if (currentIndex >= 0) {
            // Adding the size before % keeps the operand non-negative, since Kotlin's % keeps the
            // sign of the dividend: at index 0 of 5, (0 - 1 + 5) % 5 = 4, the last channel. An
            // unknown current id also picks the last channel.
            channelList.value[
              (currentIndex - 1 + channelList.value.size) % channelList.value.size
            ]
          } else {
            channelList.value.last()
          }
        } else {
          null
        }
      // On an empty list the target is null; the view model is still asked to switch, but no
      // callback is made.
      currentChannelIdState.value = currentId
      viewModel.switchToPreviousChannel()
      if (target != null) {
        onChannelSelected(target)
      }
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    // Jumps back to the channel that was playing before the last switch.
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_LAST_CHANNEL
    ) {
      val currentId = viewModel.getCurrentChannelId()
      val target =
        currentChannelIdState.value?.let { channelsById[it] }
      // If nothing is remembered, or the remembered id is no longer in channelsById, the key is
      // not consumed.
      if (target == null) {
        return false
      }
      // Current and remembered ids are swapped, so pressing the key twice returns to the starting
      // channel.
      currentChannelIdState.value = currentId
      viewModel.switchToChannel(target)
      onChannelSelected(target)
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    // On live TV, Right and Left zap exactly like Channel Up and Down, and they return before the
    // seek branches, so D-pad seeking only applies to content that is not live.
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT
    ) {
      val currentId = viewModel.getCurrentChannelId()
      val currentIndex = currentId?.let { channelIndexById[it] } ?: -1
      val target =
        if (channelList.value.isNotEmpty()) {
          if (currentIndex >= 0) {
            channelList.value[(currentIndex + 1) % channelList.value.size]
          } else {
            channelList.value.first()
          }
        } else {
          null
        }
      currentChannelIdState.value = currentId
      viewModel.switchToNextChannel()
      if (target != null) {
        onChannelSelected(target)
      }
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_DPAD_LEFT
    ) {
      val currentId = viewModel.getCurrentChannelId()
      val currentIndex = currentId?.let { channelIndexById[it] } ?: -1
      val target =
        if (channelList.value.isNotEmpty()) {
          if (currentIndex >= 0) {
            channelList.value[
              (currentIndex - 1 + channelList.value.size) % channelList.value.size
            ]
          } else {
            channelList.value.last()
          }
        } else {
          null
        }
      currentChannelIdState.value = currentId
      viewModel.switchToPreviousChannel()
      if (target != null) {
        onChannelSelected(target)
      }
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        (
          event.keyCode == NativeKeyEvent.KEYCODE_DPAD_UP ||
            event.keyCode == NativeKeyEvent.KEYCODE_DPAD_DOWN
          )
    ) {
      // Up and Down only reveal the controls and stay unconsumed, so focus can still move between
      // controls.
      controlsVisible.value = true
      interactionCount.intValue += 1
      return false
    }
    if (
      viewModel.isLiveTV() &&
        !dialogOpen.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_INFO
    ) {
      // Info reports the current channel through onChannelSelected without switching; the value is
      // null when the id is missing from channelsById.
      val currentId = viewModel.getCurrentChannelId()
      val current = currentId?.let { channelsById[it] }
      onChannelSelected.invoke(current)
      controlsVisible.value = true
      interactionCount.intValue += 1
      return true
    }
    // Back on key-up is returned unconsumed unless dialogOpen holds, in which case the channel
    // sidebar is hidden and the key consumed.
    if (keyEvent.key == Key.Back && keyEvent.type == KeyEventType.KeyUp) {
      if (dialogOpen.value) {
        viewModel.hideChannelSidebar()
      } else {
        return false
      }
      return true
    }
    // Pairs with the visible-controls Enter branch above: when controls are hidden, Enter only
    // reveals them and is passed on.
    if (
      overlayState.value.isLiveTV &&
        !dialogOpen.value &&
        !controlsVisible.value &&
        keyEvent.type == KeyEventType.KeyDown &&
        (
          keyEvent.key == Key.DirectionCenter ||
            keyEvent.key == Key.Enter
          )
    ) {
      controlsVisible.value = true
      interactionCount.intValue += 1
      return false
    }
    // The media fast-forward and rewind keys move by 10000 ms, i.e. 10 s, forward or back; the
    // result of seekByOffset becomes the return value.
    if (
      !seekDisabled &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD
    ) {
      return seekByOffset(
        seekDisabled = seekDisabled,
        overlayState = overlayState,
        seekPositionState = seekPositionState,
        seekOffsetState = seekOffsetState,
        seekPositionMs = seekPositionMs,
        controlsVisible = controlsVisible,
        interactionCount = interactionCount,
        deltaMs = 10000L
      )
    }
    if (
      !seekDisabled &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_MEDIA_REWIND
    ) {
      return seekByOffset(
        seekDisabled = seekDisabled,
        overlayState = overlayState,
        seekPositionState = seekPositionState,
        seekOffsetState = seekOffsetState,
        seekPositionMs = seekPositionMs,
        controlsVisible = controlsVisible,
        interactionCount = interactionCount,
        deltaMs = -10000L
      )
    }
    // D-pad Right and Left seek only while controls are hidden; with controls visible they fall
    // through to the final branch. Unlike the media keys, these also increment seekCount.
    if (
      !seekDisabled &&
        !controlsVisible.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT
    ) {
      seekCount.intValue += 1
      return seekByOffset(
        seekDisabled = seekDisabled,
        overlayState = overlayState,
        seekPositionState = seekPositionState,
        seekOffsetState = seekOffsetState,
        seekPositionMs = seekPositionMs,
        controlsVisible = controlsVisible,
        interactionCount = interactionCount,
        deltaMs = 10000L
      )
    }
    if (
      !seekDisabled &&
        !controlsVisible.value &&
        event.action == NativeKeyEvent.ACTION_DOWN &&
        event.keyCode == NativeKeyEvent.KEYCODE_DPAD_LEFT
    ) {
      seekCount.intValue += 1
      return seekByOffset(
        seekDisabled = seekDisabled,
        overlayState = overlayState,
        seekPositionState = seekPositionState,
        seekOffsetState = seekOffsetState,
        seekPositionMs = seekPositionMs,
        controlsVisible = controlsVisible,
        interactionCount = interactionCount,
        deltaMs = -10000L
      )
    }
    // Any remaining D-pad or Enter key-down shows the controls and counts an interaction, then is
    // returned unconsumed so normal focus handling still sees it.
    if (
      keyEvent.type == KeyEventType.KeyDown &&
        (keyEvent.key == Key.DirectionUp ||
          keyEvent.key == Key.DirectionDown ||
          keyEvent.key == Key.DirectionLeft ||
          keyEvent.key == Key.DirectionRight ||
          keyEvent.key == Key.DirectionCenter ||
          keyEvent.key == Key.Enter)
    ) {
      controlsVisible.value = true
      interactionCount.intValue += 1
    }
    return false
  }
}
