/*
 * Handles the back, guide/window and captions keys for the player. Each of these keys is consumed
 * on both key-down and key-up, but acts only on key-up, so one press triggers one action. Back and
 * Escape always call onBack. Guide and window act only when channelKeysEnabled is set, and
 * captions go to either a subtitle-delay event or an episode event depending on uiState. Any other
 * key returns false and keeps propagating.
 */
package app.player2

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class MediaKeyListener(
    val onBack: () -> Unit,
    val channelKeysEnabled: Boolean,
    val toggleMode: Boolean,
    val controller: PlayerViewModel,
    val onNext: (() -> Unit)?,
    val onPrevious: () -> Unit,
    val playingState: MutableState<Boolean>,
    val uiState: MutableState<PlayerUiState>
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(wrapper: ComposeKeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (event.action == KeyEvent.ACTION_UP) onBack()
            return true
        }
        if (channelKeysEnabled && (event.keyCode == KeyEvent.KEYCODE_GUIDE || event.keyCode == KeyEvent.KEYCODE_WINDOW)) {
            if (event.action != KeyEvent.ACTION_UP) return true
            // In toggle mode the key flips playingState and calls resetState only when it turns
            // true; otherwise onNext runs if it was given, else onPrevious.
            if (toggleMode) {
                playingState.value = !playingState.value
                if (playingState.value) controller.resetState()
            } else if (onNext != null) {
                onNext()
            } else {
                onPrevious()
            }
            return true
        }
        if (event.keyCode == KeyEvent.KEYCODE_CAPTIONS) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (uiState.value.subtitleDelayMode) {
                    controller.onEvent(SubtitleDelayCaptionsEvent)
                    return true
                }
                // With any menu or the info panel open, captions is swallowed without sending an
                // event.
                if (uiState.value.audioMenuVisible || uiState.value.trackMenuVisible || uiState.value.qualityMenuVisible ||
                    uiState.value.speedMenuVisible || uiState.value.sourceMenuVisible || uiState.value.episodeMenuVisible ||
                    uiState.value.settingsMenuVisible || uiState.value.infoPanelVisible
                ) {
                    return true
                }
                controller.onEvent(EpisodeClickHandler)
                return true
            }
            return true
        }
        return false
    }
}
