/*
 * Download state of one title: [tracker] is the offline download manager, [flags] says whether
 * offline downloads are offered; SyncCoroutine variant 0 publishes both into [uiState] and follows
 * the title's download.
 */
package app.detail

import androidx.lifecycle.ViewModel
import app.downloads.OfflineDownloadManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

class TrackedItemViewModel(
    val tracker: OfflineDownloadManager,
    val flags: Flags,
) : ViewModel() {
    val uiState = MutableStateFlow(TrackedItemUiState())

    /** The offline-download feature flag, read by a suspending check. */
    class Flags(private val enabled: suspend () -> Boolean) {
        @Suppress("UNCHECKED_CAST")
        fun isEnabled(continuation: Continuation<*>): Any? =
            enabled.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
    }
}
