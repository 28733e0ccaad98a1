/*
 * The home screen's state: the library entries and items, the layout and display toggles copied
 * from the layout settings, and the two loading flags HomeStateMapper sets. Every field has a
 * default, so an empty HomeState() is a screen with nothing loaded yet.
 */
package app.home

import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout

data class HomeState(
    val entries: List<Any> = emptyList(),
    val items: List<String> = emptyList(),
    val layout: HomeLayout = HomeLayout.MODERN,
    val heroEnabled: Boolean = true,
    val showFullReleaseDate: Boolean = false,
    val posterLabelsEnabled: Boolean = true,
    val catalogAddonNameEnabled: Boolean = true,
    val catalogTypeSuffixEnabled: Boolean = true,
    val hideUnreleasedContent: Boolean = false,
    val focusGlowEnabled: Boolean = true,
    val focusGifEnabled: Boolean = false,
    val continueWatchingEnabled: Boolean = true,
    val rowLimit: Int = 0,
    val shuffleEnabled: Boolean = false,
    val ratingsEnabled: Boolean = true,
    val trailerTarget: FocusedPosterTrailerPlaybackTarget = FocusedPosterTrailerPlaybackTarget.HERO_MEDIA,
    val columnCount: Int = 0,
    val spacing: Int = 0,
    val maxRows: Int = 0,
    val isLoadingRecommendations: Boolean = false,
    val isRefreshing: Boolean = false,
)
