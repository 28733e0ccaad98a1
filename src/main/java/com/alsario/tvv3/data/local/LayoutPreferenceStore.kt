/*
 * The home and layout preferences of the active profile, in its "layout_settings" preferences:
 * the home layout, the hero catalogs switched off, the sidebar, poster, focused-poster backdrop
 * and trailer options, the poster card size and the blur and Live TV flags. Every flow follows
 * profile switches and gives the default while nothing is stored; every setter writes one key (the
 * layout and the hero catalog toggle also keep their companion keys in step).
 * Also named LayoutPreferenceDataStore by its callers.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import app.serialization.JsonParser
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

typealias LayoutPreferenceDataStore = LayoutPreferenceStore

class LayoutPreferenceStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    val jsonCodec = JsonParser()

    @JvmField val layoutKey = stringPreferencesKey("selected_layout")
    @JvmField val layoutSetKey = booleanPreferencesKey("layout_selected")
    @JvmField val trailerTargetKey = stringPreferencesKey("focused_poster_trailer_target")
    @JvmField val toggledIdsKey = stringPreferencesKey("disabled_hero_catalogs")
    @JvmField val modernSidebarCollapsedKey = booleanPreferencesKey("modern_sidebar_collapsed")
    @JvmField val modernSidebarEnabledKey = booleanPreferencesKey("modern_sidebar_enabled")
    @JvmField val modernSidebarBlurEnabledKey = booleanPreferencesKey("modern_sidebar_blur_enabled")
    @JvmField val modernLandscapePostersEnabledKey = booleanPreferencesKey("modern_landscape_posters_enabled")
    @JvmField val modernHeroFullScreenBackdropEnabledKey = booleanPreferencesKey("modern_hero_full_screen_backdrop_enabled")
    @JvmField val heroSectionEnabledKey = booleanPreferencesKey("hero_section_enabled")
    @JvmField val searchDiscoverEnabledKey = booleanPreferencesKey("search_discover_enabled")
    @JvmField val posterLabelsEnabledKey = booleanPreferencesKey("poster_labels_enabled")
    @JvmField val catalogAddonNameEnabledKey = booleanPreferencesKey("catalog_addon_name_enabled")
    @JvmField val catalogTypeSuffixEnabledKey = booleanPreferencesKey("catalog_type_suffix_enabled")
    @JvmField val sidebarCatalogsEnabledKey = booleanPreferencesKey("sidebar_catalogs_enabled")
    @JvmField val focusedPosterBackdropExpandEnabledKey = booleanPreferencesKey("focused_poster_backdrop_expand_enabled")
    @JvmField val focusedPosterBackdropExpandDelaySecondsKey = intPreferencesKey("focused_poster_backdrop_expand_delay_seconds")
    @JvmField val focusedPosterBackdropTrailerEnabledKey = booleanPreferencesKey("focused_poster_backdrop_trailer_enabled")
    @JvmField val focusedPosterBackdropTrailerMutedKey = booleanPreferencesKey("focused_poster_backdrop_trailer_muted")
    @JvmField val posterCardWidthDpKey = intPreferencesKey("poster_card_width_dp")
    @JvmField val posterCardHeightDpKey = intPreferencesKey("poster_card_height_dp")
    @JvmField val posterCardCornerRadiusDpKey = intPreferencesKey("poster_card_corner_radius_dp")
    @JvmField val blurUnwatchedEpisodesKey = booleanPreferencesKey("blur_unwatched_episodes")
    @JvmField val blurContinueWatchingNextUpKey = booleanPreferencesKey("blur_continue_watching_next_up")
    @JvmField val detailPageTrailerButtonEnabledKey = booleanPreferencesKey("detail_page_trailer_button_enabled")
    @JvmField val immersiveLiveTvLayoutEnabledKey = booleanPreferencesKey("immersive_live_tv_layout_enabled")

    fun store() = factory.getDataStore(profileManager.activeProfileId.value, "layout_settings")

    val preferences: Flow<Preferences> = profileManager.activeProfileId.flatMapLatest { profileId ->
        factory.getDataStore(profileId, "layout_settings").data
    }

    /** The store's preferences as they change (what the Live TV screen lays itself out by). */
    val layoutPreferences: Flow<Preferences> get() = preferences

    private fun <T> read(read: (Preferences) -> T): Flow<T> = preferences.map(read).distinctUntilChanged()

    private fun flag(key: Preferences.Key<Boolean>, default: Boolean) = read { it[key] ?: default }

    private fun number(key: Preferences.Key<Int>, default: Int) = read { it[key] ?: default }

    /** A stored name that matches no layout reads as the default, MODERN. */
    fun layoutOf(prefs: Preferences): HomeLayout =
        prefs[layoutKey]?.let { name -> HomeLayout.entries.firstOrNull { it.name == name } } ?: HomeLayout.MODERN

    val layout: Flow<HomeLayout> = read(::layoutOf)

    suspend fun layoutNow(): HomeLayout = layoutOf(store().data.first())

    val disabledHeroCatalogs: Flow<List<String>> = read { decodeIds(it[toggledIdsKey]) }
    val modernSidebarCollapsed = flag(modernSidebarCollapsedKey, false)
    val modernSidebarEnabled = flag(modernSidebarEnabledKey, false)
    val modernSidebarBlurEnabled = flag(modernSidebarBlurEnabledKey, false)
    val modernLandscapePostersEnabled = flag(modernLandscapePostersEnabledKey, false)
    val modernHeroFullScreenBackdropEnabled = flag(modernHeroFullScreenBackdropEnabledKey, false)
    val heroSectionEnabled = flag(heroSectionEnabledKey, true)
    val searchDiscoverEnabled = flag(searchDiscoverEnabledKey, true)
    val posterLabelsEnabled = flag(posterLabelsEnabledKey, false)
    val catalogAddonNameEnabled = flag(catalogAddonNameEnabledKey, true)
    val catalogTypeSuffixEnabled = flag(catalogTypeSuffixEnabledKey, true)
    val sidebarCatalogsEnabled = flag(sidebarCatalogsEnabledKey, false)
    val focusedPosterBackdropExpandEnabled = flag(focusedPosterBackdropExpandEnabledKey, false)
    val focusedPosterBackdropExpandDelaySeconds = number(focusedPosterBackdropExpandDelaySecondsKey, 3)
    val focusedPosterBackdropTrailerEnabled = flag(focusedPosterBackdropTrailerEnabledKey, false)
    val focusedPosterBackdropTrailerMuted = flag(focusedPosterBackdropTrailerMutedKey, true)
    val focusedPosterTrailerTarget: Flow<FocusedPosterTrailerPlaybackTarget> = read { prefs ->
        prefs[trailerTargetKey]?.let { name -> FocusedPosterTrailerPlaybackTarget.entries.firstOrNull { it.name == name } }
            ?: FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
    }
    val posterCardWidthDp = number(posterCardWidthDpKey, DEFAULT_POSTER_WIDTH_DP)
    val posterCardHeightDp = number(posterCardHeightDpKey, DEFAULT_POSTER_HEIGHT_DP)
    val posterCardCornerRadiusDp = number(posterCardCornerRadiusDpKey, DEFAULT_POSTER_CORNER_RADIUS_DP)
    val blurUnwatchedEpisodes = flag(blurUnwatchedEpisodesKey, false)
    val blurContinueWatchingNextUp = flag(blurContinueWatchingNextUpKey, false)
    val detailPageTrailerButtonEnabled = flag(detailPageTrailerButtonEnabledKey, false)
    val immersiveLiveTvLayoutEnabled = flag(immersiveLiveTvLayoutEnabledKey, false)

    @JvmField val hideUnreleasedContentKey = booleanPreferencesKey("hide_unreleased_content")
    @JvmField val showFullReleaseDateKey = booleanPreferencesKey("show_full_release_date")
    /** The home's hide-unreleased and full-release-date flags (no setting writes them yet: false). */
    val hideUnreleasedContent = flag(hideUnreleasedContentKey, false)
    val showFullReleaseDate = flag(showFullReleaseDateKey, false)

    // The names HomeViewModel2 reads the store's flows under, in the order its combine layers take
    // them (CoreLayoutPrefs' fields, then the hero values, the poster size and the rest).
    val heroEnabledFlow get() = heroSectionEnabled
    val catalogEnabledFlow get() = catalogAddonNameEnabled
    val searchEnabledFlow get() = posterLabelsEnabled
    val choiceFlow get() = layout
    val valueFlow get() = disabledHeroCatalogs
    val focusFlow get() = catalogTypeSuffixEnabled
    val sortFlow get() = hideUnreleasedContent
    val filterFlow get() = showFullReleaseDate
    val ratingFlow get() = modernHeroFullScreenBackdropEnabled
    val trailerFlow get() = focusedPosterBackdropTrailerEnabled
    val muteFlow get() = focusedPosterBackdropTrailerMuted
    val bgFlow get() = focusedPosterBackdropExpandEnabled
    val hintFlow get() = focusedPosterBackdropExpandDelaySeconds
    val startFlow get() = posterCardWidthDp
    val endFlow get() = posterCardHeightDp
    val extraFlow get() = focusedPosterTrailerTarget
    val extra2Flow get() = modernLandscapePostersEnabled
    val extra3Flow get() = blurContinueWatchingNextUp

    /** The stored JSON array of ids; null or malformed input gives an empty list. */
    fun decodeIds(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching { jsonCodec.c(Array<String>::class.java, raw)?.toList() }.getOrNull().orEmpty()
    }

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        store().edit { it[key] = value }
    }

    suspend fun setLayout(layout: HomeLayout) {
        store().edit { prefs ->
            // A missing flag reads as false; it is set on every write, so only the first selection
            // can apply the default below.
            val layoutSet = prefs[layoutSetKey] ?: false
            prefs[layoutKey] = layout.name
            // the first MODERN selection defaults the trailer target to the hero
            if (layout == HomeLayout.MODERN && !layoutSet && prefs[trailerTargetKey] == null) {
                prefs[trailerTargetKey] = FocusedPosterTrailerPlaybackTarget.HERO_MEDIA.name
            }
            prefs[layoutSetKey] = true
        }
    }

    /** Switches a hero catalog off, or back on when it is off already. */
    suspend fun toggleHeroCatalog(catalogKey: String) {
        store().edit { prefs ->
            val ids = decodeIds(prefs[toggledIdsKey]).toMutableList()
            if (!ids.remove(catalogKey)) {
                ids.add(catalogKey)
            }
            val normalized = normalizeIds(ids)
            if (normalized.isEmpty()) {
                prefs.remove(toggledIdsKey)
            } else {
                prefs[toggledIdsKey] = jsonCodec.g(normalized)
            }
        }
    }

    suspend fun setModernSidebarCollapsed(collapsed: Boolean) = put(modernSidebarCollapsedKey, collapsed)
    suspend fun setModernSidebarEnabled(enabled: Boolean) = put(modernSidebarEnabledKey, enabled)
    suspend fun setModernSidebarBlurEnabled(enabled: Boolean) = put(modernSidebarBlurEnabledKey, enabled)
    suspend fun setModernLandscapePostersEnabled(enabled: Boolean) = put(modernLandscapePostersEnabledKey, enabled)
    suspend fun setModernHeroFullScreenBackdropEnabled(enabled: Boolean) = put(modernHeroFullScreenBackdropEnabledKey, enabled)
    suspend fun setHeroSectionEnabled(enabled: Boolean) = put(heroSectionEnabledKey, enabled)
    suspend fun setSearchDiscoverEnabled(enabled: Boolean) = put(searchDiscoverEnabledKey, enabled)
    suspend fun setPosterLabelsEnabled(enabled: Boolean) = put(posterLabelsEnabledKey, enabled)
    suspend fun setCatalogAddonNameEnabled(enabled: Boolean) = put(catalogAddonNameEnabledKey, enabled)
    suspend fun setCatalogTypeSuffixEnabled(enabled: Boolean) = put(catalogTypeSuffixEnabledKey, enabled)
    suspend fun setSidebarCatalogsEnabled(enabled: Boolean) = put(sidebarCatalogsEnabledKey, enabled)
    suspend fun setFocusedPosterBackdropExpandEnabled(enabled: Boolean) = put(focusedPosterBackdropExpandEnabledKey, enabled)
    suspend fun setFocusedPosterBackdropExpandDelaySeconds(seconds: Int) = put(focusedPosterBackdropExpandDelaySecondsKey, seconds)
    suspend fun setFocusedPosterBackdropTrailerEnabled(enabled: Boolean) = put(focusedPosterBackdropTrailerEnabledKey, enabled)
    suspend fun setFocusedPosterBackdropTrailerMuted(muted: Boolean) = put(focusedPosterBackdropTrailerMutedKey, muted)
    suspend fun setFocusedPosterTrailerTarget(target: FocusedPosterTrailerPlaybackTarget) = put(trailerTargetKey, target.name)
    suspend fun setBlurUnwatchedEpisodes(enabled: Boolean) = put(blurUnwatchedEpisodesKey, enabled)
    suspend fun setBlurContinueWatchingNextUp(enabled: Boolean) = put(blurContinueWatchingNextUpKey, enabled)
    suspend fun setDetailPageTrailerButtonEnabled(enabled: Boolean) = put(detailPageTrailerButtonEnabledKey, enabled)
    suspend fun setImmersiveLiveTvLayoutEnabled(enabled: Boolean) = put(immersiveLiveTvLayoutEnabledKey, enabled)
    suspend fun setPosterCardWidthDp(widthDp: Int) = put(posterCardWidthDpKey, widthDp)
    suspend fun setPosterCardCornerRadiusDp(cornerRadiusDp: Int) = put(posterCardCornerRadiusDpKey, cornerRadiusDp)

    // The catalog order screen's keys: the home catalogs' saved order, the catalogs switched off
    // on home (by their disable keys) and the custom row labels (by catalog key), as JSON.
    @JvmField val catalogOrderKey = stringPreferencesKey("catalog_order")
    @JvmField val disabledCatalogsKey = stringPreferencesKey("disabled_catalogs")
    @JvmField val catalogLabelsKey = stringPreferencesKey("catalog_custom_labels")

    val catalogOrder: Flow<List<String>> = read { decodeIds(it[catalogOrderKey]) }
    val disabledCatalogKeys: Flow<List<String>> = read { decodeIds(it[disabledCatalogsKey]) }
    val catalogCustomLabels: Flow<Map<String, String>> = read { prefs -> decodeLabels(prefs[catalogLabelsKey]) }

    /** The stored JSON object of labels by key; null or malformed input gives an empty map. */
    fun decodeLabels(raw: String?): Map<String, String> {
        if (raw.isNullOrBlank()) return emptyMap()
        return runCatching { jsonCodec.c(Map::class.java, raw)?.entries?.associate { (k, v) -> k.toString() to v.toString() } }
            .getOrNull().orEmpty()
    }

    /** Saves the catalogs' order (normalized: trimmed, no blanks or repeats). */
    suspend fun setCatalogOrder(keys: List<String>) = put(catalogOrderKey, jsonCodec.g(normalizeIds(keys)))

    /** Switches a catalog off on home, or back on when it is off already. */
    suspend fun toggleCatalogDisabled(disableKey: String) {
        store().edit { prefs ->
            val ids = decodeIds(prefs[disabledCatalogsKey]).toMutableList()
            if (!ids.remove(disableKey)) {
                ids.add(disableKey)
            }
            prefs[disabledCatalogsKey] = jsonCodec.g(normalizeIds(ids))
        }
    }

    /** Puts width, height and corner radius back to 126 x 189 dp with 8 dp corners. */
    suspend fun resetPosterCardDimensions() {
        store().edit { prefs ->
            prefs[posterCardWidthDpKey] = DEFAULT_POSTER_WIDTH_DP
            prefs[posterCardHeightDpKey] = DEFAULT_POSTER_HEIGHT_DP
            prefs[posterCardCornerRadiusDpKey] = DEFAULT_POSTER_CORNER_RADIUS_DP
        }
    }

    companion object {
        const val DEFAULT_POSTER_WIDTH_DP = 126
        const val DEFAULT_POSTER_HEIGHT_DP = 189
        const val DEFAULT_POSTER_CORNER_RADIUS_DP = 8

        /** Trims the ids, drops blank ones and keeps the first of each duplicate, in order. */
        @JvmStatic
        fun normalizeIds(ids: List<String>): List<String> =
            ids.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    }
}
