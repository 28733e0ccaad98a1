/*
 * Callback that reads the selected language when it runs and passes it, with languages and both
 * focus states, to focusLanguageRail.
 */
package app.player2

import androidx.compose.runtime.MutableState

internal class SubtitleFocusAction(
    private val selectedLanguage: MutableState<String?>,
    private val languages: List<String>,
    private val focusState: MutableState<Any?>,
    private val railFocus: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        val value = selectedLanguage.value
        focusLanguageRail(languages, focusState, railFocus, value)
    }
}
