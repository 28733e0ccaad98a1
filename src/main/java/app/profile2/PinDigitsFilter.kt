/*
 * Filters PIN text input, storing only its digits, cut to four, in clearError.
 */
package app.profile2

import androidx.compose.runtime.MutableState

internal class PinDigitsFilter(
  private val invalidEntry: Boolean,
  private val codeLength: String?,
  private val invalidPinIndex: () -> Unit,
  private val focusStarted: Boolean,
  private val clearError: MutableState<String>,
  private val pinError: MutableState<String?>
) : (String) -> Unit {
  override fun invoke(value: String) {
    if (invalidEntry) {
      // When invalidEntry is true, the input is dropped and no state changes.
      return
    } else {
      val digits = StringBuilder()

      // For example, the input "12a34 5" yields the digits "12345", of which "1234" is stored.
      for (ch in value) {
        if (Character.isDigit(ch)) {
          digits.append(ch)
        }
      }

      // Only the first four digits are kept.
      this.clearError.value = digits.toString().take(4)
      // invalidPinIndex runs on every accepted input while codeLength is non-empty. pinError is
      // cleared only when focusStarted is false.
      if (!codeLength.isNullOrEmpty()) {
        this.invalidPinIndex.invoke()
      }

      if (!focusStarted) {
        this.pinError.value = null
      }
    }
  }
}
