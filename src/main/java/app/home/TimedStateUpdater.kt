/*
 * Runs one timed update on a shared state chosen by mode: a one-shot set after a delay, an endless
 * clock tick, a reset to null after a pause, or writing the step value.
 */
package app.home

import app.di2.SidebarContent
import app.profile2.accentColor
import app.slots.MutableState
import kotlinx.coroutines.delay

class TimedStateUpdater(
    private val mode: Int,
    private val step: Int,
    private val state: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                delay(5_000L)
                state.value = true
            }

            // Modes 1 and 2 never return on their own and end only when the calling coroutine is
            // cancelled.
            1 -> while (true) {
                state.value = System.currentTimeMillis()
                delay(1_000L)
            }

            2 -> while (true) {
                val now = System.currentTimeMillis()
                state.value = now
                // Waits until the next whole second, but at least 250 ms, so a time ending in 900
                // ms waits 250 and one ending in 300 waits 700.
                delay((1_000L - (now % 1_000L)).coerceAtLeast(250L))
            }

            3, 4 -> {
                val _ = accentColor
                if (state.value == null) return
                delay(2_600L)
                val _ = accentColor
                state.value = null
            }

            5 -> {
                val _ = SidebarContent.sidebarItemSpacing
                state.value = step
            }

            else -> {
                if (state.value == null) return
                delay(3_000L)
                state.value = null
            }
        }
    }
}
