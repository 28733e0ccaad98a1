/*
 * A focus callback that copies event.hasFocus into isAvailable. When that value is true, autoplay isn't
 * suppressed and hasPlayed is false, it also passes its season to onSeasonSelected.
 */
package app.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class AvailabilityListener(
    private val suppressAutoPlay: Boolean,
    private val onSeasonSelected: (Int) -> Unit,
    private val season: Int,
    private val isAvailable: MutableState<Boolean>,
    private val hasPlayed: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(
        event: FocusState
    ) {
        val visible = event.hasFocus
        isAvailable.value = visible
        if (!visible || suppressAutoPlay || hasPlayed.value) return
        onSeasonSelected(season)
    }
}
