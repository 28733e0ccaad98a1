/*
 * Repeatedly scrolls a subtitle style list to the row for a pending key and focuses that key's
 * requester. It stops once the style view reports that key, then clears the pending key.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.detail.focusOption

class SubtitleStyleRepeater(
    private val enabled: Boolean,
    private val autoEnabled: Boolean,
    private val handlers: Map<String, FocusRequester>,
    private val startWait: MutableState<Int>,
    private val selectedId: MutableState<String?>,
    private val offsetPicker: LazyListState,
    private val styleModel: MutableState<SubtitleStyleOption>,
    private val lastProvider: MutableState<String?>,
) {
    /**
     * Does nothing unless both flags are set, startWait is positive and a key is pending.
     */
    suspend operator fun invoke() {
        if (!enabled) return
        if (!autoEnabled) return
        if (startWait.value <= 0) return
        val targetProvider = selectedId.value ?: return
        // A key with no requester is dropped, so it is not retried.
        val handlerToRun = handlers[targetProvider] ?: run {
            selectedId.value = null
            return
        }
        // Index of the list row that holds the control for this key
        val targetPickerValue = when {
            // Keys map to rows 0 to 6: for example, "text_color:" with any suffix gives 3, and
            // unknown keys fall back to 0.
            targetProvider == "delay_set" -> 0
            targetProvider == "font_size_decrease" || targetProvider == "font_size_increase" -> 1
            targetProvider == "bold" -> 2
            targetProvider.startsWith("text_color:") -> 3
            targetProvider == "outline_toggle" || targetProvider.startsWith("outline_color:") -> 4
            targetProvider == "offset_decrease" || targetProvider == "offset_increase" -> 5
            targetProvider == "reset" -> 6
            else -> 0
        }
        // The loop runs at most 8 rounds; the first focus call passes 2 and later ones pass 1.
        val maxAttempts = 8
        var attempts = 0
        while (true) {
            if (attempts >= maxAttempts) break
            scrollToOption(offsetPicker, targetPickerValue)
            focusOption(handlerToRun, if (attempts == 0) 2 else 1)
            // Stop once the style view is shown for this key
            if (styleModel.value == SubtitleStyleOption.STYLE && lastProvider.value == targetProvider) {
                break
            }
            attempts += 1
        }
        // Cleared whether or not the style view confirmed the key, so the next run needs a new
        // key.
        selectedId.value = null
    }
}
