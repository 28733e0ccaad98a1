/*
 * An invokable click action for a subtitle language choice. It records the chosen language as
 * pending, then passes the shared states to applySubtitleSelection.
 */
package app.player2

import androidx.compose.runtime.MutableState

internal class SubtitleSelectionAction(
  val subtitleId: String,
  val selectedLanguage: MutableState<String?>,
  val customLanguage: MutableState<String?>,
  val pendingSelection: MutableState<String?>,
  val options: List<String?>,
  val languageState: MutableState<String>,
  val focusState: MutableState<Boolean>,
  val visibleState: MutableState<Boolean>,
  val errorState: MutableState<Boolean>,
  val doneState: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    // The selected language wins over the custom one, and if both are null the pending selection
    // becomes null.
    pendingSelection.value = selectedLanguage.value ?: customLanguage.value
    applySubtitleSelection(
      options,
      customLanguage,
      languageState,
      focusState,
      visibleState,
      errorState,
      doneState,
      subtitleId,
      customLanguage.value,
    )
  }
}
