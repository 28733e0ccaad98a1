/*
 * Suspending job that performs a deferred focus move for a keyed container, and returns early
 * without waiting a frame whenever there is nothing to focus.
 */
package app.detail

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Moves focus to the requester registered under [key] once there is at least one item.
 * Two frames are awaited first so the target is laid out, then [onReleased] is called.
 */
public class KeyedJobRunner<K : Any>(
    private val count: Int,
    private val key: K?,
    private val containers: Map<K, FocusRequester>,
    private val onReleased: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list, a null key or a key with no registered requester all end the job without
        // calling onReleased.
        if (count <= 0) return
        val currentKey = key ?: return
        val container = containers[currentKey] ?: return
        repeat(2) {
            withFrameNanos { }
        }
        runCatching { container.requestFocus() }
        onReleased()
    }
}
