/*
 * The handlers of the layout section's rows (CollapsibleSectionsContent), each told apart by kind as
 * the rows build them, sending the layout view model (HomeViewModel) its HomeLayoutAction (the rows'
 * settings state, which RandomArtwork is handed too, follows the view model's state).
 * RandomArtwork: a switch's new state, to the setting its kind names (2 immersive live TV, 3 collapse
 * sidebar, 4 poster labels, 5 add-on name, 6 catalog type, 7 sidebar catalogs, 8 blur next up,
 * 9 modern sidebar, 10 sidebar blur, 11 hero, 12 Discover, 13 blur unwatched, 14 trailer button,
 * 15 expand poster, 16 autoplay trailer, 17 muted trailers). TuneableProviderSettings: a chosen value
 * (0 poster width, 1 corner radius, 2 expand delay, 3 trailer target). MainActivityExtensions: the
 * card style's reset (kind 3). SecondaryUiSorter: a row's focus, which keeps the focused row's kind
 * in the section's shared state.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget

class RandomArtwork(
    private val viewModel: HomeViewModel,
    private val settings: MutableState<HomeSettingsState>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.onAction(
            when (kind) {
                2 -> HomeLayoutAction.SetImmersiveLiveTvLayoutEnabled(enabled)
                3 -> HomeLayoutAction.SetSidebarCollapsed(enabled)
                4 -> HomeLayoutAction.SetPosterLabelsEnabled(enabled)
                5 -> HomeLayoutAction.SetCatalogAddonNameEnabled(enabled)
                6 -> HomeLayoutAction.SetCatalogTypeSuffixEnabled(enabled)
                7 -> HomeLayoutAction.SetSidebarCatalogsEnabled(enabled)
                8 -> HomeLayoutAction.SetBlurContinueWatchingNextUp(enabled)
                9 -> HomeLayoutAction.SetModernSidebarEnabled(enabled)
                10 -> HomeLayoutAction.SetModernSidebarBlurEnabled(enabled)
                11 -> HomeLayoutAction.SetHeroSectionEnabled(enabled)
                12 -> HomeLayoutAction.SetSearchDiscoverEnabled(enabled)
                13 -> HomeLayoutAction.SetBlurUnwatchedEpisodes(enabled)
                14 -> HomeLayoutAction.SetDetailPageTrailerButton(enabled)
                15 -> HomeLayoutAction.SetFocusedPosterBackdropExpandEnabled(enabled)
                16 -> HomeLayoutAction.SetFocusedPosterBackdropTrailerEnabled(enabled)
                17 -> HomeLayoutAction.SetFocusedPosterBackdropTrailerMuted(enabled)
                else -> throw IllegalArgumentException("RandomArtwork kind $kind")
            },
        )
    }
}

class TuneableProviderSettings(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.onAction(
            when (kind) {
                0 -> HomeLayoutAction.SetPosterCardWidth(value as Int)
                1 -> HomeLayoutAction.SetPosterCardCornerRadius(value as Int)
                2 -> HomeLayoutAction.SetFocusedPosterBackdropExpandDelaySeconds(value as Int)
                else -> HomeLayoutAction.SetFocusedPosterTrailerTarget(value as FocusedPosterTrailerPlaybackTarget)
            },
        )
    }
}

class MainActivityExtensions(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onAction(HomeLayoutAction.ResetHomeLayout)
}

class SecondaryUiSorter(private val kind: Int, private val focusedRow: MutableState<*>) : (FocusState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: FocusState) {
        if (state.isFocused) (focusedRow as MutableState<Any?>).value = kind
    }
}
