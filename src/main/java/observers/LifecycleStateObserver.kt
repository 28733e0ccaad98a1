/*
 * Lifecycle observers of the settings screens merged into one class; kind picks the body. Kind 1
 * (ScreenLambda kind 3, detached by CleanupAction 15) mirrors the owner's lifecycle into two
 * states: the first holds whether the owner is resumed, the second whether it is at least started,
 * each read from the state an event moves the owner to.
 */
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import lifecycle.ActivityObserver

class LifecycleStateObserver(
    @JvmField val first: b1.d1_2<Any?>,
    @JvmField val second: b1.d1_2<Any?>,
    @JvmField val kind: Int,
) : LifecycleEventObserver, ActivityObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> {
                val state = event.targetState
                first.value = state.isAtLeast(Lifecycle.State.RESUMED)
                second.value = state.isAtLeast(Lifecycle.State.STARTED)
            }
        }
    }
}
