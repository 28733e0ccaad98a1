/*
 * Sets the flag to true two seconds after being called, only when both constructor conditions
 * hold, and otherwise returns at once.
 */
package app.home

import app.slots.MutableState
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val isEnabled: Boolean,
    private val isActive: Boolean,
    private val flag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (isEnabled && isActive) {
            delay(2_000L)
            flag.value = true
        }
    }
}
