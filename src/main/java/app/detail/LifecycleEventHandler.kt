/*
 * Lifecycle observers merged into one class; kind picks the body. Kind 4 is a screen's effect
 * observer: it hands every event of the owner to the screen's LifecycleCallbacks (its cleanup is
 * CleanupAction 24). Kind 3 is the saved-state restarter's observer (l5.a_2), which joins with
 * l5.a_2 (not built yet).
 */
package app.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.main.LifecycleCallbacks

class LifecycleEventHandler(
    @JvmField val kind: Int,
    @JvmField val capture: Any?,
) : LifecycleEventObserver, ScreenLifecycleObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            4 -> (capture as LifecycleCallbacks).onEvent(source, event)
        }
    }
}
