/*
 * Turns remote-control key events into player actions through stages checked in order: hiding the
 * overlay, subtitle-delay adjustment, digit and channel input when enabled, and then the general
 * playback keys. Each stage either returns true to consume the key or falls through; false lets
 * the event keep propagating. All state lives in the passed MutableStates and lastKeyCode, so the
 * digit buffer and the previous arrow press survive between calls.
 */
package app.player2

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

/**
 * enabled gates the digit and channel stage and turns Left/Right into double-press onSeek calls
 * and select into AccountState; when it is false those keys seek by time or send CoroutineOwner.
 */
class RemoteKeyHandler(
    val controller: PlayerViewModel,
    val enabled: Boolean,
    val onBack: () -> Unit,
    val onSeek: (Int) -> Boolean,
    val hasNext: Boolean,
    val primaryAction: u1.x,
    val fallbackAction: u1.x,
    val overlayVisible: MutableState<Boolean>,
    val uiState: MutableState<PlayerUiState>,
    val menuOpen: MutableState<Boolean>,
    val inputBuffer: MutableState<String>,
    val searchVisible: MutableState<Boolean>,
    val lastKeyCode: b1.j1_2,
    val lastKeyTime: MutableState<Long>
) : (KeyEvent) -> Boolean {
    override fun invoke(wrapper: KeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent

        // Only the key-up of select or Enter is handled here; the key-down of that press goes
        // through the stages below like any other key.
        if (overlayVisible.value && event.action == android.view.KeyEvent.ACTION_UP &&
            (event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER ||
                event.keyCode == android.view.KeyEvent.KEYCODE_ENTER)
        ) {
            overlayVisible.value = false
            return true
        }

        // Subtitle-delay mode consumes every key except Back; Back continues, but the later stages
        // exclude this mode, so it ends up returning false.
        if (uiState.value.subtitleDelayMode) {
            if (event.action == android.view.KeyEvent.ACTION_DOWN) {
                // While menuOpen is set, Down and the side arrows do nothing, so only Up or select
                // leave the menu.
                if (menuOpen.value) {
                    when (event.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_UP -> {
                            menuOpen.value = false
                            return true
                        }
                        android.view.KeyEvent.KEYCODE_DPAD_DOWN,
                        android.view.KeyEvent.KEYCODE_DPAD_LEFT,
                        android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> return true
                        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                        android.view.KeyEvent.KEYCODE_ENTER -> {
                            menuOpen.value = false
                            overlayVisible.value = true
                            controller.onEvent(SubtitleDelayMenuSelectEvent)
                            return true
                        }
                    }
                } else {
                    // With the menu closed each key-down of Left or Right steps the delay by 100
                    // in that direction, and holding the key keeps stepping through auto-repeat;
                    // e.g. three Right repeats add 300.
                    when (event.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                        android.view.KeyEvent.KEYCODE_ENTER,
                        android.view.KeyEvent.KEYCODE_DPAD_UP -> return true
                        android.view.KeyEvent.KEYCODE_DPAD_DOWN -> {
                            menuOpen.value = true
                            return true
                        }
                        android.view.KeyEvent.KEYCODE_DPAD_LEFT -> {
                            controller.onEvent(AdjustSubtitleDelayAction(-100))
                            return true
                        }
                        android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            controller.onEvent(AdjustSubtitleDelayAction(100))
                            return true
                        }
                    }
                }
            }

            if (event.action == android.view.KeyEvent.ACTION_UP &&
                (event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
            ) {
                return true
            }

            // Any remaining key other than Back, on either action, is consumed here.
            if (event.keyCode != android.view.KeyEvent.KEYCODE_BACK) {
                return true
            }
        }

        // This stage needs enabled and a key-down, and stands aside while any menu, panel, delay
        // mode or the channel list is open.
        if (enabled &&
            event.action == android.view.KeyEvent.ACTION_DOWN &&
            !uiState.value.audioMenuVisible &&
            !uiState.value.trackMenuVisible &&
            !uiState.value.qualityMenuVisible &&
            !uiState.value.speedMenuVisible &&
            !uiState.value.sourceMenuVisible &&
            !uiState.value.episodeMenuVisible &&
            !uiState.value.infoPanelVisible &&
            !uiState.value.subtitleDelayMode &&
            !uiState.value.settingsMenuVisible &&
            !uiState.value.channelListVisible
        ) {
            // Digit keys from the top row and the numpad become '0'..'9'.
            val digit = when (event.keyCode) {
                in android.view.KeyEvent.KEYCODE_0..android.view.KeyEvent.KEYCODE_9 ->
                    (event.keyCode - android.view.KeyEvent.KEYCODE_0 + '0'.code).toChar()
                in android.view.KeyEvent.KEYCODE_NUMPAD_0..android.view.KeyEvent.KEYCODE_NUMPAD_9 ->
                    (event.keyCode - android.view.KeyEvent.KEYCODE_NUMPAD_0 + '0'.code).toChar()
                else -> null
            }

            // The buffer keeps only the last four digits: pressing 1, 2, 3, 4, 5 leaves "2345".
            if (digit != null) {
                inputBuffer.value = (inputBuffer.value + digit).takeLast(4)
                setToggleState(searchVisible, false)
                return true
            }

            // Select, Enter or key code 160 with digits pending calls onBack; with an empty buffer
            // these keys fall through to the playback stage.
            if (inputBuffer.value.isNotEmpty() &&
                (event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER ||
                    event.keyCode == android.view.KeyEvent.KEYCODE_ENTER ||
                    event.keyCode == 160)
            ) {
                onBack()
                return true
            }

            // Channel keys return onSeek's own result, so a false return lets the key propagate
            // instead of being consumed.
            if (!isSubtitleMenuOpen(searchVisible) &&
                event.keyCode == android.view.KeyEvent.KEYCODE_CHANNEL_UP
            ) {
                return onSeek(1)
            }

            if (!searchVisible.value && event.keyCode == android.view.KeyEvent.KEYCODE_CHANNEL_DOWN) {
                return onSeek(-1)
            }

            // Up sets searchVisible and calls resetState only when hasNext is set and nothing else
            // is on screen: no controls, lock, pause overlay, pending prompt, dialog or error.
            // Otherwise Up continues to the playback stage.
            if (!searchVisible.value &&
                event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP &&
                hasNext &&
                !uiState.value.controlsVisible &&
                !uiState.value.isLocked &&
                !uiState.value.pauseOverlayVisible &&
                uiState.value.pendingPrompt == null &&
                uiState.value.activeDialog == null &&
                uiState.value.errorMessage == null
            ) {
                searchVisible.value = true
                controller.resetState()
                return true
            }
        }

        // The playback stage runs regardless of enabled, but only while no menu, panel or delay
        // mode is open and isSubtitleMenuOpen is false; otherwise the key returns false
        // unconsumed.
        if (!uiState.value.audioMenuVisible &&
            !uiState.value.trackMenuVisible &&
            !uiState.value.qualityMenuVisible &&
            !uiState.value.speedMenuVisible &&
            !uiState.value.sourceMenuVisible &&
            !uiState.value.episodeMenuVisible &&
            !uiState.value.infoPanelVisible &&
            !uiState.value.subtitleDelayMode &&
            !uiState.value.settingsMenuVisible &&
            !uiState.value.channelListVisible &&
            !isSubtitleMenuOpen(searchVisible)
        ) {
            if (event.action == android.view.KeyEvent.ACTION_UP) {
                // Left or Right key-up with hidden controls sends SettingsHolder, so one tap also
                // produces whatever the key-down branch below did for that press.
                if (event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT
                ) {
                    if (!uiState.value.controlsVisible) {
                        controller.onEvent(SettingsHolder)
                        return true
                    }
                }
            } else if (event.action == android.view.KeyEvent.ACTION_DOWN) {
                // While the pause overlay shows, every key-down is consumed: play and select keys
                // send CoroutineOwner and any other key sends BrandingManager.
                if (uiState.value.pauseOverlayVisible) {
                    when (event.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                        android.view.KeyEvent.KEYCODE_ENTER,
                        android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                        android.view.KeyEvent.KEYCODE_MEDIA_PLAY,
                        android.view.KeyEvent.KEYCODE_NUMPAD_ENTER -> controller.onEvent(CoroutineOwner)
                        else -> controller.onEvent(BrandingManager)
                    }
                    return true
                }

                when (event.keyCode) {
                    android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                    android.view.KeyEvent.KEYCODE_ENTER,
                    160 -> {
                        // With controls visible, select is not consumed and reaches the final
                        // return false; with hidden controls it sends AccountState when enabled,
                        // otherwise CoroutineOwner.
                        if (!uiState.value.controlsVisible) {
                            if (enabled) {
                                controller.onEvent(AccountState)
                            } else {
                                controller.onEvent(CoroutineOwner)
                            }
                            return true
                        }
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        controller.onEvent(CoroutineOwner)
                        return true
                    }
                    // Play sends CoroutineOwner, the same event as play/pause, only while
                    // isPlaying is false, yet the key is consumed either way.
                    android.view.KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        if (!uiState.value.isPlaying) {
                            controller.onEvent(CoroutineOwner)
                        }
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (!uiState.value.controlsVisible) {
                            if (enabled) {
                                // A second press of the same arrow within 520 ms switches items.
                                val now = SystemClock.elapsedRealtime()
                                val key = event.keyCode
                                // Auto-repeat of a held arrow also counts. Example: Left at 1000
                                // ms and again at 1400 ms differ by 400 <= 520, so onSeek(-1)
                                // runs; zeroing lastKeyTime makes a third press at 1700 ms start a
                                // new pair.
                                val doublePress = key == lastKeyCode.e() &&
                                    now - lastKeyTime.value <= 520L
                                lastKeyCode.g(key)
                                lastKeyTime.value = now
                                if (doublePress) {
                                    // onSeek's return value is ignored here; the key is consumed
                                    // regardless.
                                    onSeek(-1)
                                    lastKeyTime.value = 0L
                                }
                                return true
                            } else {
                                // When not enabled, the step grows while the key is held: repeat
                                // counts 0-2 seek 10 s, 3-7 seek 20 s, and 8 or more seek 30 s,
                                // negated for Left.
                                val skipMs = when {
                                    event.repeatCount >= 8 -> 30_000L
                                    event.repeatCount >= 3 -> 20_000L
                                    else -> 10_000L
                                }
                                controller.onEvent(PreviewSeekByEvent(-skipMs))
                                return true
                            }
                        }
                    }
                    // Mirrors Left with onSeek(1) and a forward seek; with controls visible both
                    // arrows are left unconsumed.
                    android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (!uiState.value.controlsVisible) {
                            if (enabled) {
                                // A second press of the same arrow within 520 ms switches items.
                                val now = SystemClock.elapsedRealtime()
                                val key = event.keyCode
                                val doublePress = key == lastKeyCode.e() &&
                                    now - lastKeyTime.value <= 520L
                                lastKeyCode.g(key)
                                lastKeyTime.value = now
                                if (doublePress) {
                                    onSeek(1)
                                    lastKeyTime.value = 0L
                                }
                                return true
                            } else {
                                val skipMs = when {
                                    event.repeatCount >= 8 -> 30_000L
                                    event.repeatCount >= 3 -> 20_000L
                                    else -> 10_000L
                                }
                                controller.onEvent(PreviewSeekByEvent(skipMs))
                                return true
                            }
                        }
                    }
                    android.view.KeyEvent.KEYCODE_DPAD_UP -> {
                        if (!uiState.value.controlsVisible) {
                            controller.onEvent(AccountState)
                            return true
                        }
                        // With controls visible, Up calls primaryAction; if that throws,
                        // fallbackAction is tried only when secondaryFocusEnabled is set and a
                        // target exists, otherwise resetState runs. Up is consumed either way.
                        try {
                            primaryAction.a()
                        } catch (t: Exception) {
                            if (uiState.value.secondaryFocusEnabled && uiState.value.secondaryFocusTarget != null) {
                                try {
                                    fallbackAction.a()
                                } catch (t2: Exception) {
                                    // A failed fallback focus request is ignored.
                                }
                            } else {
                                controller.resetState()
                            }
                        }
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Down with visible controls falls through unconsumed; with hidden
                        // controls it sends AccountState, as Up does.
                        if (!uiState.value.controlsVisible) {
                            controller.onEvent(AccountState)
                            return true
                        }
                    }
                    // Rewind and fast-forward are consumed whenever this stage runs, even with
                    // controls shown.
                    android.view.KeyEvent.KEYCODE_MEDIA_REWIND -> {
                        controller.onEvent(RewindEvent)
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                        controller.onEvent(FastForwardEvent)
                        return true
                    }
                }
            }
        }
        // Keys that no stage claimed return false so they keep propagating to other handlers.
        return false
    }
}
