/*
 * The home-screen settings HomeViewModel shows: the layout (and whether the stored one has been
 * applied), the hero catalogs offered and those switched off, the sidebar, poster and
 * focused-poster backdrop options, the poster card size and the blur, trailer-button and Live TV
 * flags. Each collector of HomeViewModel replaces one field with copy.
 */
package app.settings2

import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout

data class HomeLayoutState(
    val layout: HomeLayout,
    val layoutApplied: Boolean,
    val heroCatalogs: List<CatalogInfo>,
    val disabledHeroCatalogs: List<String>,
    val sidebarCollapsed: Boolean,
    val modernSidebarEnabled: Boolean,
    val modernSidebarBlurEnabled: Boolean,
    val modernLandscapePostersEnabled: Boolean,
    val modernHeroFullScreenBackdropEnabled: Boolean,
    val heroSectionEnabled: Boolean,
    val searchDiscoverEnabled: Boolean,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val sidebarCatalogsEnabled: Boolean,
    val posterLabelsEnabled: Boolean,
    val focusedPosterBackdropExpandEnabled: Boolean,
    val focusedPosterBackdropExpandDelaySeconds: Int,
    val focusedPosterBackdropTrailerEnabled: Boolean,
    val focusedPosterBackdropTrailerMuted: Boolean,
    val focusedPosterTrailerTarget: FocusedPosterTrailerPlaybackTarget,
    val posterCardWidthDp: Int,
    val posterCardHeightDp: Int,
    val posterCardCornerRadiusDp: Int,
    val blurUnwatchedEpisodes: Boolean,
    val blurContinueWatchingNextUp: Boolean,
    val detailPageTrailerButtonEnabled: Boolean,
    val immersiveLiveTvLayoutEnabled: Boolean,
)
