package search.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selvemex.tv.R
import voice.SpeechRecognizerHelper

/**
 * The voice button's click: marks the button listening and hands the transcript to
 * [onVoiceSearch]. A non-primary button does nothing; without a recognizer a short toast says so.
 */
internal class VoiceSearchAction(
    private val primary: Boolean,
    private val context: Context,
    private val helper: SpeechRecognizerHelper,
    private val isListening: MutableState<Boolean>,
    private val onVoiceSearch: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!primary || isListening.value) return
        if (!helper.isAvailable) {
            Toast.makeText(context, R.string.voice_search_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        isListening.value = true
        helper.startListening(onResult = onVoiceSearch, onEnd = { isListening.value = false })
    }
}
