/*
 * Lists every event the home settings screen can send to HomeViewModel.onAction: one subclass per
 * setting, plus a singleton for the reset. Each setter carries only the new value. The ViewModel
 * compares that value with its current state and writes to the store only when it differs; catalog
 * toggles are the exception and are always written.
 */
package app.settings2

import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout

/** Settings screen -> ViewModel events. */
sealed class HomeLayoutAction {
    /**
     * onAction writes this even when the layout matches, as long as the current one has not yet
     * been marked applied.
     */
    data class SelectLayout(val layout: HomeLayout) : HomeLayoutAction()
    /** Toggles one hero catalog, identified by its key. */
    data class ToggleHeroCatalog(val catalogKey: String) : HomeLayoutAction()
    /** Collapsed state of the sidebar. */
    data class SetSidebarCollapsed(val collapsed: Boolean) : HomeLayoutAction()
    /** Modern layout sidebar — on vs none. */
    data class SetModernSidebarEnabled(val enabled: Boolean) : HomeLayoutAction()
    /**
     * The three Modern-layout toggles share one rule: onAction drops the event when the Boolean
     * already equals the state.
     */
    data class SetModernSidebarBlurEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetModernLandscapePostersEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetModernHeroFullScreenBackdropEnabled(val enabled: Boolean) : HomeLayoutAction()

    /**
     * These toggles are independent; in onAction, none of them changes any field besides its own.
     */
    data class SetHeroSectionEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetSearchDiscoverEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetPosterLabelsEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetCatalogAddonNameEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetCatalogTypeSuffixEnabled(val enabled: Boolean) : HomeLayoutAction()
    data class SetSidebarCatalogsEnabled(val enabled: Boolean) : HomeLayoutAction()

    /** Focused-poster backdrop expand behavior. */
    data class SetFocusedPosterBackdropExpandEnabled(val enabled: Boolean) : HomeLayoutAction()
    /**
     * Carries any Int. No range is checked before it reaches the store, and the state starts at 3.
     */
    data class SetFocusedPosterBackdropExpandDelaySeconds(val seconds: Int) : HomeLayoutAction()

    /** Focused-poster backdrop: trailer playback toggle + mute toggle. */
    data class SetFocusedPosterBackdropTrailerEnabled(val enabled: Boolean) : HomeLayoutAction()
    /**
     * Sets only the mute flag; trailer playback itself is switched by the action above.
     */
    data class SetFocusedPosterBackdropTrailerMuted(val muted: Boolean) : HomeLayoutAction()
    /** Where the focused-poster trailer plays (see
     * [FocusedPosterTrailerPlaybackTarget]). */
    data class SetFocusedPosterTrailerTarget(val layout: FocusedPosterTrailerPlaybackTarget) : HomeLayoutAction()

    /** Poster card width and corner radius. */
    data class SetPosterCardWidth(val widthDp: Int) : HomeLayoutAction()
    /**
     * No action sets poster card height, yet ResetHomeLayout still compares height against 189 dp.
     */
    data class SetPosterCardCornerRadius(val cornerRadiusDp: Int) : HomeLayoutAction()

    /** Blurs unwatched episode thumbnails. */
    data class SetBlurUnwatchedEpisodes(val enabled: Boolean) : HomeLayoutAction()

    /** Home Continue Watching / Next Up banner row. */
    data class SetBlurContinueWatchingNextUp(val enabled: Boolean) : HomeLayoutAction()

    /** Shows the "Trailer" button on the detail page; off by default. */
    data class SetDetailPageTrailerButton(val enabled: Boolean) : HomeLayoutAction()

    /** Immersive Live TV layout toggle. */
    data class SetImmersiveLiveTvLayoutEnabled(val enabled: Boolean) : HomeLayoutAction()

    /** Resets the poster card dimensions to their defaults. */
    object ResetHomeLayout : HomeLayoutAction()
}
