/*
 * Subtitle choices made on the player's behalf (a restore after a reload): they go through the
 * same screen action a user's choice does.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

object SubtitleActions {
    /** Selects [subtitle] on [viewModel] as the OnSelectAddonSubtitle action does. */
    @JvmStatic
    fun select(viewModel: PlayerViewModel, subtitle: Subtitle) {
        viewModel.onEvent(OnSelectAddonSubtitle(subtitle))
    }
}
