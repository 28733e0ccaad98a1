/*
 * Keeps all home-screen settings in one immutable HomeLayoutState, which the screen reads from
 * uiState, and turns user actions into writes to LayoutPreferenceStore. On creation it starts one
 * collector per stored preference flow, plus one for the catalog picker options from
 * AddonManifestStore. Each collector copies its value into the shared state with update. Writes
 * from onAction do not change uiState directly, except SelectLayout in settingsUiPreviewMode; the
 * new value appears once the store's flow emits it again. Most actions compare against the current
 * state first and skip the write when nothing would change.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addons.AddonManifestStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel backing the "Home Screen" settings. Mirrors the stored layout
 * preferences and the hero catalog options into [uiState] and writes
 * changes back to the store.
 */
class HomeViewModel(
    private val layoutPreferenceDataStore: LayoutPreferenceStore,
    private val addonRepository: AddonManifestStore,
) : ViewModel() {

    /**
     * Defaults shown until each store flow first emits. The poster card values 126, 189 and 8 dp
     * are the same literals ResetHomeLayout compares against, so keep the two places in step.
     */
    private val _uiState = MutableStateFlow(
        HomeLayoutState(
            layout = HomeLayout.MODERN,
            layoutApplied = false,
            heroCatalogs = emptyList(),
            disabledHeroCatalogs = emptyList(),
            sidebarCollapsed = false,
            modernSidebarEnabled = false,
            modernSidebarBlurEnabled = false,
            modernLandscapePostersEnabled = false,
            modernHeroFullScreenBackdropEnabled = false,
            heroSectionEnabled = true,
            searchDiscoverEnabled = true,
            catalogAddonNameEnabled = true,
            catalogTypeSuffixEnabled = true,
            sidebarCatalogsEnabled = false,
            posterLabelsEnabled = false,
            focusedPosterBackdropExpandEnabled = false,
            focusedPosterBackdropExpandDelaySeconds = 3,
            focusedPosterBackdropTrailerEnabled = false,
            focusedPosterBackdropTrailerMuted = true,
            focusedPosterTrailerTarget = FocusedPosterTrailerPlaybackTarget.HERO_MEDIA,
            posterCardWidthDp = 126,
            posterCardHeightDp = 189,
            posterCardCornerRadiusDp = 8,
            blurUnwatchedEpisodes = false,
            blurContinueWatchingNextUp = false,
            detailPageTrailerButtonEnabled = false,
            immersiveLiveTvLayoutEnabled = false,
        ),
    )
    /**
     * Read-only view of _uiState; only the collectors in init, markLayoutApplied and onAction
     * change it.
     */
    val uiState: StateFlow<HomeLayoutState> = _uiState.asStateFlow()

    /**
     * Every collector runs in viewModelScope, so all of them stop when the ViewModel is cleared.
     * Each update replaces the whole state with a copy that changes one field, so collectors
     * touching different fields never overwrite one another's values.
     */
    init {
        // Each stored layout replaces layout and sets layoutApplied to true in settingsUiPreviewMode.
        // Outside that mode, an emission keeps the current flag; markLayoutApplied is what sets
        // it to true.
        layoutPreferenceDataStore.layout
            .onEach { layout ->
                _uiState.update { it.copy(layout = layout, layoutApplied = it.layoutApplied || settingsUiPreviewMode) }
            }
            .launchIn(viewModelScope)

        // Hero catalog options come from the addon store, not the layout store. The disabled
        // subset arrives separately from the flow below, and the two lists are kept side by side
        // in the state rather than merged.
        addonRepository.catalogPickerOptions()
            .onEach { options ->
                _uiState.update { it.copy(heroCatalogs = options) }
            }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.disabledHeroCatalogs
            .onEach { disabled ->
                _uiState.update { it.copy(disabledHeroCatalogs = disabled) }
            }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.modernSidebarCollapsed
            .onEach { collapsed -> _uiState.update { it.copy(sidebarCollapsed = collapsed) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.modernSidebarEnabled
            .onEach { enabled -> _uiState.update { it.copy(modernSidebarEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.modernSidebarBlurEnabled
            .onEach { enabled -> _uiState.update { it.copy(modernSidebarBlurEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.modernLandscapePostersEnabled
            .onEach { enabled -> _uiState.update { it.copy(modernLandscapePostersEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.modernHeroFullScreenBackdropEnabled
            .onEach { enabled -> _uiState.update { it.copy(modernHeroFullScreenBackdropEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.heroSectionEnabled
            .onEach { enabled -> _uiState.update { it.copy(heroSectionEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.searchDiscoverEnabled
            .onEach { enabled -> _uiState.update { it.copy(searchDiscoverEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.posterLabelsEnabled
            .onEach { enabled -> _uiState.update { it.copy(posterLabelsEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.catalogAddonNameEnabled
            .onEach { enabled -> _uiState.update { it.copy(catalogAddonNameEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.catalogTypeSuffixEnabled
            .onEach { enabled -> _uiState.update { it.copy(catalogTypeSuffixEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.sidebarCatalogsEnabled
            .onEach { enabled -> _uiState.update { it.copy(sidebarCatalogsEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.focusedPosterBackdropExpandEnabled
            .onEach { enabled -> _uiState.update { it.copy(focusedPosterBackdropExpandEnabled = enabled) } }
            .launchIn(viewModelScope)

        // The delay is copied exactly as the store gives it; no range is enforced here, so
        // whatever number is stored is what the screen shows.
        layoutPreferenceDataStore.focusedPosterBackdropExpandDelaySeconds
            .onEach { seconds -> _uiState.update { it.copy(focusedPosterBackdropExpandDelaySeconds = seconds) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.focusedPosterBackdropTrailerEnabled
            .onEach { enabled -> _uiState.update { it.copy(focusedPosterBackdropTrailerEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.focusedPosterBackdropTrailerMuted
            .onEach { muted -> _uiState.update { it.copy(focusedPosterBackdropTrailerMuted = muted) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.focusedPosterTrailerTarget
            .onEach { target -> _uiState.update { it.copy(focusedPosterTrailerTarget = target) } }
            .launchIn(viewModelScope)

        // Width, height and corner radius each come from their own flow. Height has no setter
        // action, but it still tracks the store, so any height change made by a reset shows up
        // through this collector.
        layoutPreferenceDataStore.posterCardWidthDp
            .onEach { dp -> _uiState.update { it.copy(posterCardWidthDp = dp) } }
            .launchIn(viewModelScope)
        layoutPreferenceDataStore.posterCardHeightDp
            .onEach { dp -> _uiState.update { it.copy(posterCardHeightDp = dp) } }
            .launchIn(viewModelScope)
        layoutPreferenceDataStore.posterCardCornerRadiusDp
            .onEach { dp -> _uiState.update { it.copy(posterCardCornerRadiusDp = dp) } }
            .launchIn(viewModelScope)

        // The blur, trailer-button and Live TV flags below follow the same copy-one-field pattern;
        // none of them depends on another field.
        layoutPreferenceDataStore.blurUnwatchedEpisodes
            .onEach { enabled -> _uiState.update { it.copy(blurUnwatchedEpisodes = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.blurContinueWatchingNextUp
            .onEach { enabled -> _uiState.update { it.copy(blurContinueWatchingNextUp = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.detailPageTrailerButtonEnabled
            .onEach { enabled -> _uiState.update { it.copy(detailPageTrailerButtonEnabled = enabled) } }
            .launchIn(viewModelScope)

        layoutPreferenceDataStore.immersiveLiveTvLayoutEnabled
            .onEach { enabled -> _uiState.update { it.copy(immersiveLiveTvLayoutEnabled = enabled) } }
            .launchIn(viewModelScope)

        // Launched after all collectors are started. It reads the stored layout once and marks it
        // applied, which lets SelectLayout's guard begin skipping repeated choices.
        viewModelScope.launch { markLayoutApplied() }
    }

    /**
     * Suspends until layoutNow returns, then sets layout and layoutApplied in a single update. The
     * screen therefore never sees the applied flag paired with a layout other than the one just
     * read.
     */
    private suspend fun markLayoutApplied() {
        val stored = layoutPreferenceDataStore.layoutNow()
        _uiState.update { it.copy(layout = stored, layoutApplied = true) }
    }

    /**
     * Entry point for every HomeLayoutAction. Each branch either returns early or starts one
     * coroutine that writes to the store, and the screen's state changes later, when the matching
     * flow emits. ToggleHeroCatalog is the one setter with no guard, so every call writes. The
     * guards read _uiState.value, which can lag a write still in flight, so two quick identical
     * actions may both reach the store.
     */
    fun onAction(action: HomeLayoutAction) {
        when (action) {
            is HomeLayoutAction.SelectLayout -> {
                // Skips only when the layout is the same and already applied. While layoutApplied
                // is false, choosing the current layout still writes it; for example, MODERN
                // selected before markLayoutApplied finishes is stored again.
                if (_uiState.value.layout == action.layout && _uiState.value.layoutApplied) return
                viewModelScope.launch {
                    layoutPreferenceDataStore.setLayout(action.layout)
                    // In preview mode the state is set right after the write returns, instead of
                    // waiting for the layout flow. In this mode that collector also sets
                    // layoutApplied to true.
                    if (settingsUiPreviewMode) {
                        _uiState.update { it.copy(layout = action.layout, layoutApplied = true) }
                    }
                }
            }
            is HomeLayoutAction.ToggleHeroCatalog ->
                viewModelScope.launch { layoutPreferenceDataStore.toggleHeroCatalog(action.catalogKey) }
            is HomeLayoutAction.SetSidebarCollapsed -> {
                // Same pattern as every setter branch below: an equal value returns without
                // touching the store.
                if (_uiState.value.sidebarCollapsed == action.collapsed) return
                viewModelScope.launch { layoutPreferenceDataStore.setModernSidebarCollapsed(action.collapsed) }
            }
            is HomeLayoutAction.SetModernSidebarEnabled -> {
                if (_uiState.value.modernSidebarEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setModernSidebarEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetModernSidebarBlurEnabled -> {
                if (_uiState.value.modernSidebarBlurEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setModernSidebarBlurEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetModernLandscapePostersEnabled -> {
                if (_uiState.value.modernLandscapePostersEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setModernLandscapePostersEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetModernHeroFullScreenBackdropEnabled -> {
                if (_uiState.value.modernHeroFullScreenBackdropEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setModernHeroFullScreenBackdropEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetHeroSectionEnabled -> {
                if (_uiState.value.heroSectionEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setHeroSectionEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetSearchDiscoverEnabled -> {
                if (_uiState.value.searchDiscoverEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setSearchDiscoverEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetCatalogAddonNameEnabled -> {
                if (_uiState.value.catalogAddonNameEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setCatalogAddonNameEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetCatalogTypeSuffixEnabled -> {
                if (_uiState.value.catalogTypeSuffixEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setCatalogTypeSuffixEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetSidebarCatalogsEnabled -> {
                if (_uiState.value.sidebarCatalogsEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setSidebarCatalogsEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetPosterLabelsEnabled -> {
                if (_uiState.value.posterLabelsEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setPosterLabelsEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetFocusedPosterBackdropExpandEnabled -> {
                if (_uiState.value.focusedPosterBackdropExpandEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setFocusedPosterBackdropExpandEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetFocusedPosterBackdropExpandDelaySeconds -> {
                // Worked example: the state holds 3 and the action carries 3, so nothing is
                // written. With 5, the store is asked to save 5, and the state shows 5 once the
                // delay flow emits it.
                if (_uiState.value.focusedPosterBackdropExpandDelaySeconds == action.seconds) return
                viewModelScope.launch { layoutPreferenceDataStore.setFocusedPosterBackdropExpandDelaySeconds(action.seconds) }
            }
            is HomeLayoutAction.SetFocusedPosterBackdropTrailerEnabled -> {
                if (_uiState.value.focusedPosterBackdropTrailerEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setFocusedPosterBackdropTrailerEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetFocusedPosterBackdropTrailerMuted -> {
                if (_uiState.value.focusedPosterBackdropTrailerMuted == action.muted) return
                viewModelScope.launch { layoutPreferenceDataStore.setFocusedPosterBackdropTrailerMuted(action.muted) }
            }
            is HomeLayoutAction.SetFocusedPosterTrailerTarget -> {
                // The target travels in a field named layout and is compared by enum equality,
                // like the Boolean guards.
                if (_uiState.value.focusedPosterTrailerTarget == action.layout) return
                viewModelScope.launch { layoutPreferenceDataStore.setFocusedPosterTrailerTarget(action.layout) }
            }
            is HomeLayoutAction.SetPosterCardWidth -> {
                // Only width and corner radius have setters here; height follows the store and the
                // reset.
                if (_uiState.value.posterCardWidthDp == action.widthDp) return
                viewModelScope.launch { layoutPreferenceDataStore.setPosterCardWidthDp(action.widthDp) }
            }
            is HomeLayoutAction.SetPosterCardCornerRadius -> {
                if (_uiState.value.posterCardCornerRadiusDp == action.cornerRadiusDp) return
                viewModelScope.launch { layoutPreferenceDataStore.setPosterCardCornerRadiusDp(action.cornerRadiusDp) }
            }
            is HomeLayoutAction.SetBlurUnwatchedEpisodes -> {
                if (_uiState.value.blurUnwatchedEpisodes == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setBlurUnwatchedEpisodes(action.enabled) }
            }
            is HomeLayoutAction.SetBlurContinueWatchingNextUp -> {
                if (_uiState.value.blurContinueWatchingNextUp == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setBlurContinueWatchingNextUp(action.enabled) }
            }
            is HomeLayoutAction.SetDetailPageTrailerButton -> {
                if (_uiState.value.detailPageTrailerButtonEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setDetailPageTrailerButtonEnabled(action.enabled) }
            }
            is HomeLayoutAction.SetImmersiveLiveTvLayoutEnabled -> {
                if (_uiState.value.immersiveLiveTvLayoutEnabled == action.enabled) return
                viewModelScope.launch { layoutPreferenceDataStore.setImmersiveLiveTvLayoutEnabled(action.enabled) }
            }
            // Acts only if at least one dimension differs from 126 x 189 dp with 8 dp corners.
            // Example: width 140, height 189 and radius 8 make needsDimensionsReset true and
            // launch resetPosterCardDimensions. When all three are at those values, the branch
            // returns early.
            HomeLayoutAction.ResetHomeLayout -> {
                val current = _uiState.value
                val needsDimensionsReset =
                    current.posterCardWidthDp != 126 ||
                        current.posterCardHeightDp != 189 ||
                        current.posterCardCornerRadiusDp != 8
                if (!needsDimensionsReset) return
                // A single store call handles the reset; whatever values it stores reach the state
                // through the width, height and radius collectors.
                viewModelScope.launch { layoutPreferenceDataStore.resetPosterCardDimensions() }
            }
        }
    }
}
