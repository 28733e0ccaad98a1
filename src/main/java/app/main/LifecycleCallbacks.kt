/*
 * Callbacks a screen runs on its lifecycle owner's events; LifecycleEventHandler (kind 4) hands
 * each event to them while the screen's effect is in composition.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface LifecycleCallbacks {
    fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event)
}
