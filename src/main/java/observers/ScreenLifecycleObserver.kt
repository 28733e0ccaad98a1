/*
 * The lifecycle observer a screen's effect registers on its owner (ListContentLambda kind 1, whose
 * LifecycleEffectResult removes it again): when the screen is resumed (back from another activity),
 * focus goes back to its first requester, or to the second when the first is not placed. The
 * screen's states and scope are held as the effect hands them; nothing in the program builds that
 * kind yet.
 */
package observers

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ScreenLifecycleObserver(
    @JvmField val context: Context,
    @JvmField val scope: hh.z_2,
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val third: MutableState<*>,
    @JvmField val fourth: MutableState<*>,
    @JvmField val fifth: MutableState<*>,
    @JvmField val firstFocus: u1.x,
    @JvmField val secondFocus: u1.x,
    @JvmField val extra: MutableState<*>,
) : LifecycleEventObserver, app.detail.ScreenLifecycleObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        if (runCatching { firstFocus.a() }.isFailure) runCatching { secondFocus.a() }
    }
}
