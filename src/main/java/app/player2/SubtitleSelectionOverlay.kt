/*
 * A no-argument callback that re-applies a subtitle choice. It reads the remembered language and
 * option from shared MutableState holders and passes them, together with the style states, to
 * triggerSubtitleSelection.
 */
package app.player2

import androidx.compose.runtime.MutableState

class MoveFocusBackToOptionRail(
    val defaultLanguage: String,
    val selectedLanguageState: MutableState<String?>,
    val subtitleOptions: List<SubtitleOption>,
    val selectedOptionState: MutableState<String?>,
    val offsetState: MutableState<*>,
    val sizeState: MutableState<*>,
    val colorState: MutableState<*>,
    val backgroundState: MutableState<*>,
    val fontState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val selectedLang = selectedLanguageState.value
        // Falls back to the default when the remembered language is no longer among the options.
        val targetLang =
            if (selectedLang != null && subtitleOptions.any { it.id == selectedLang }) selectedLang else defaultLanguage
        // Read before the call, so the value passed is a snapshot taken when the callback runs.
        // selectedOptionState itself is passed as well.
        val selectedOption = selectedOptionState.value
        triggerSubtitleSelection(
            subtitleOptions,
            selectedOptionState,
            offsetState,
            sizeState,
            colorState,
            backgroundState,
            fontState,
            targetLang,
            selectedOption,
        )
    }
}
