/*
 * The player's preferred subtitle languages applied after a reload: the first track in the
 * preferred language, else one in the fallback language, is selected.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

object SubtitleDefaults {
    @JvmStatic
    fun applyPreferred(viewModel: PlayerViewModel, language: String?, fallbackLanguage: String?) {
        val tracks = viewModel.uiState.value.addonSubtitles
        val choice = tracks.firstOrNull { SubtitleLanguages.matches(it.lang, language) }
            ?: tracks.firstOrNull { SubtitleLanguages.matches(it.lang, fallbackLanguage) }
            ?: return
        SubtitleActions.select(viewModel, choice)
    }

    /** Ends the reload: the subtitle list is no longer loading. */
    @JvmStatic
    fun refresh(viewModel: PlayerViewModel) {
        viewModel.playerController.isSubtitleLoading = false
    }
}
