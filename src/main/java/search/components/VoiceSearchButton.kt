/*
 * Shows a microphone icon button that, when clicked, runs a VoiceSearchAction built from a
 * remembered speech helper, the shared listening flag and the caller's callback. The icon reads
 * the same flag to pick its tint.
 */
package search.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import voice.SpeechRecognizerHelper

@Composable
fun VoiceSearchButton(
    onVoiceSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true
) {
    val isListening = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // With no keys, the helper is created once and kept even if context later changes.
    val helper = remember { SpeechRecognizerHelper(context) }
    // isListening is not a key because the same MutableState instance survives every
    // recomposition.
    val startListening = remember(primary, context, helper, onVoiceSearch) {
        VoiceSearchAction(primary, context, helper, isListening, onVoiceSearch)
    }

    IconButton(
        onClick = startListening,
        modifier = modifier,
        enabled = primary
    ) {
        VoiceSearchIcon(active = isListening, primary = primary)
    }
}
