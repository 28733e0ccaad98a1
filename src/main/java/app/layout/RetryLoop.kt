/*
 * Runs a footer's retry step: it either asks for more items or consumes a pending retry request,
 * first moving focus when index is inside the footer range.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RetryLoop(
  private val retryEnabled: Boolean,
  private val index: Int,
  private val footerIndex: Int,
  private val onLoadMore: () -> Unit,
  private val focusRequester: FocusRequester,
  private val pendingRetryRequest: MutableState<Boolean>,
  private val retryAttemptCount: MutableState<Int>,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    if (!retryEnabled) return
    // An index outside 0 until footerIndex skips focus handling and decides at once.
    if (index < 0 || index >= footerIndex) {
      if (pendingRetryRequest.value) {
        pendingRetryRequest.value = false
        retryAttemptCount.value = -1
        return
      }
      onLoadMore()
      return
    }
    try {
      focusRequester.requestFocus()
    } catch (e: Exception) {
      // focus target may not be attached yet
    }
    // Waiting two frames gives composition and layout a chance to place the target before the
    // second focus request.
    repeat(2) {
      withFrameNanos { }
    }
    try {
      focusRequester.requestFocus()
    } catch (e: Exception) {
      // focus target may not be attached yet
    }
    // A pending request is consumed instead of loading, and retryAttemptCount is reset to -1.
    if (pendingRetryRequest.value) {
      pendingRetryRequest.value = false
      retryAttemptCount.value = -1
    } else {
      onLoadMore()
    }
  }
}
