/*
 * Runs as a suspend block. It writes a key to onLoadMore only if hasItems is true and onRetry
 * holds false both before and after the wait. The lifecycle must also be at least RESUMED, and
 * getEpisode must still hold an item with the same key.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears the pending item, waits the configured interval and then publishes the
 * focused item's key if it is still focused and the screen is resumed.
 */
class AutoRefreshJob(
    val hasItems: Boolean,
    val isEmpty: ActiveStateUpdate,
    val autoRefresh: LifecycleOwner,
    val onLoadMore: b1.d1_2<Any?>,
    val onRetry: b1.f3_2<Any?>,
    val getEpisode: b1.d1_2<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first and unconditionally, so every early return leaves onLoadMore null.
        onLoadMore.value = null
        if (!hasItems || onRetry.value as Boolean) {
            return
        }
        val item = getEpisode.value as FocusedItem? ?: return
        val interval = isEmpty.interval
        // Negative intervals are clamped to 0; for example, interval 5 waits 5000 ms.
        val delayMillis = (if (interval < 0) 0 else interval) * 1000L
        delay(delayMillis)
        if (autoRefresh.lifecycle.currentState >= Lifecycle.State.RESUMED && hasItems && !(onRetry.value as Boolean)) {
            val current = getEpisode.value as FocusedItem?
            if (current?.key == item.key) {
                onLoadMore.value = item.key
            }
        }
    }
}
