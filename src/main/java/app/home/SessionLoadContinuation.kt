/*
 * The last combine transform of the home settings: turns the layout prefs, the hero values (in
 * HeroFlowTransform's order), the focused poster trailer target and the two remaining flags into
 * one HomeState. The hero catalog keys become the state's items.
 */
package app.home

import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import kotlin.coroutines.Continuation

internal class SessionLoadContinuation(
    completion: Continuation<*>?,
) : suspend (CoreLayoutPrefs, List<Any?>, FocusedPosterTrailerPlaybackTarget, Boolean, Boolean) -> HomeState {

    override suspend fun invoke(
        prefs: CoreLayoutPrefs,
        hero: List<Any?>,
        trailerTarget: FocusedPosterTrailerPlaybackTarget,
        landscapePosters: Boolean,
        continueWatchingBlur: Boolean,
    ): HomeState = HomeState(
        items = prefs.heroCatalogKeys,
        layout = prefs.layout,
        heroEnabled = prefs.heroSectionEnabled,
        showFullReleaseDate = prefs.showFullReleaseDate,
        posterLabelsEnabled = prefs.posterLabelsEnabled,
        catalogAddonNameEnabled = prefs.catalogAddonNameEnabled,
        catalogTypeSuffixEnabled = prefs.catalogTypeSuffixEnabled,
        hideUnreleasedContent = prefs.hideUnreleasedContent,
        focusGlowEnabled = hero[3] as Boolean,
        focusGifEnabled = hero[1] as Boolean,
        trailerTarget = trailerTarget,
    )
}
