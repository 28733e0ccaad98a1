/*
 * Tells a tap from a long press for one control's key events. It returns false when disabled, or
 * when the key code matches none of three key constants, so other handlers can still see the
 * event. The running job and the fired flag live in longJob and longPressFired across calls.
 */
package app.compose2

import app.player.PlayerContinuation

class KeyEventHandler(@JvmField val enabled: Boolean, @JvmField val scope: hh.z_2, @JvmField val onTap: () -> Unit, @JvmField val longJob: b1.d1_2<hh.d1_2?>, @JvmField val longPressFired: b1.d1_2<Boolean>, @JvmField val longPressDelayMs: Long, @JvmField val onLongPress: () -> Unit) : (h2.b_2) -> Boolean {
    override fun invoke(event: h2.b_2): Boolean {
        val keyEvent = event.a
        if (!this.enabled) {
            return false
        }
        if (!h2.a_2.a(h2.c_2.a(keyEvent.getKeyCode()), h2.a_2.h) && !h2.a_2.a(h2.c_2.a(keyEvent.getKeyCode()), h2.a_2.r) && !h2.a_2.a(h2.c_2.a(keyEvent.getKeyCode()), h2.a_2.E)) {
            return false
        }
        val keyEventAction = h2.c_2.c(keyEvent)
        var handled = true
        // Action 2 starts the long-press job; action 1 cancels it and runs the tap unless the long press already fired.
        if (keyEventAction == 2) {
            // Repeated action-2 events while a job is stored launch nothing new, so holding the
            // key does not restart the delay.
            if (longJob.getValue() == null) {
                longPressFired.setValue(false)
                val launchedJob = hh.b0_2.z(scope, null, null, PlayerContinuation(this.longPressDelayMs, onLongPress, longPressFired, null), 3)
                longJob.setValue(launchedJob)
            }
        } else if (keyEventAction == 1) {
            val job = longJob.getValue()
            job?.a(null)
            longJob.setValue(null)
            if (!longPressFired.getValue()) {
                onTap()
            }
            // The flag is cleared so that the next press starts fresh.
            longPressFired.setValue(false)
        } else {
            // Any other action is reported as unhandled.
            handled = false
        }
        return handled
    }
}
