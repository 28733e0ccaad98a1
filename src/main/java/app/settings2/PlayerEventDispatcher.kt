/*
 * Wraps one settings value in the matching event and sends it to the controller: variants 0 to 2
 * turn an Int into a poster width, a corner radius or a backdrop expand delay, and any other
 * variant wraps a trailer playback target.
 */
package app.settings2

import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget

class PlayerEventDispatcher(
    val dispatcher: SettingsController,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            // A value of the wrong type makes the cast throw before any event is sent.
            0 -> {
                val updatedEvent = SetPosterCardWidth(value as Int)
                dispatcher.onEvent(updatedEvent)
            }

            1 -> {
                val updatedEvent = SetPosterCardCornerRadius(value as Int)
                dispatcher.onEvent(updatedEvent)
            }

            2 -> {
                val updatedEvent = SetFocusedPosterBackdropExpandDelayAction(value as Int)
                dispatcher.onEvent(updatedEvent)
            }

            else -> {
                val updatedEvent = PosterLayoutParams(value as FocusedPosterTrailerPlaybackTarget)
                dispatcher.onEvent(updatedEvent)
            }
        }
    }
}
