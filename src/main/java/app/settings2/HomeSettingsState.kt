/*
 * The home layout's settings as the layout section's rows read them (CollapsibleSectionsContent):
 * the layout view model's HomeLayoutState, each value under the name the rows use. The card-style
 * row's two values are the poster card's width (sliderValue) and corner radius (sliderMax); a
 * modern layout's posters expand (posterExpandable) when its hero backdrop goes full screen.
 */
package app.settings2

typealias HomeSettingsState = HomeLayoutState

val HomeLayoutState.blurUnwatched get() = blurUnwatchedEpisodes
val HomeLayoutState.trailerButton get() = detailPageTrailerButtonEnabled
val HomeLayoutState.posterExpandable get() = modernHeroFullScreenBackdropEnabled
val HomeLayoutState.expandPoster get() = focusedPosterBackdropExpandEnabled
val HomeLayoutState.expandDelaySeconds get() = focusedPosterBackdropExpandDelaySeconds
val HomeLayoutState.autoplayTrailer get() = focusedPosterBackdropTrailerEnabled
val HomeLayoutState.trailerMuted get() = focusedPosterBackdropTrailerMuted
val HomeLayoutState.focusedTrailerTarget get() = focusedPosterTrailerTarget
val HomeLayoutState.sliderValue get() = posterCardWidthDp
val HomeLayoutState.sliderMax get() = posterCardCornerRadiusDp
val HomeLayoutState.modernSidebar get() = modernSidebarEnabled
val HomeLayoutState.collapseSidebar get() = sidebarCollapsed
val HomeLayoutState.modernSidebarBlur get() = modernSidebarBlurEnabled
val HomeLayoutState.showHero get() = heroSectionEnabled
val HomeLayoutState.showDiscover get() = searchDiscoverEnabled
val HomeLayoutState.posterLabels get() = posterLabelsEnabled
val HomeLayoutState.addonName get() = catalogAddonNameEnabled
val HomeLayoutState.catalogType get() = catalogTypeSuffixEnabled
val HomeLayoutState.sidebarCatalogs get() = sidebarCatalogsEnabled
val HomeLayoutState.blurCwNextUp get() = blurContinueWatchingNextUp
val HomeLayoutState.immersiveLiveTv get() = immersiveLiveTvLayoutEnabled
