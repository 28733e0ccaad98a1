/*
 * The TMDB settings store (the DI's LocalLibraryRepository, case 59, which callers also name
 * TmdbSettingsStore): each profile's "tmdb_settings" store keeps whether TMDB enrichment is on, the
 * credential kind, the language and which detail sections are shown, plus the thirteen section
 * flags the settings screen toggles one by one (firstFlagKey .. thirteenthFlagKey).
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.TmdbSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

typealias TmdbSettingsStore = LocalLibraryRepository

class LocalLibraryRepository(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
) {
    val enabledKey = booleanPreferencesKey("tmdb_enabled")
    val bearerKey = booleanPreferencesKey("tmdb_bearer")
    val enrichCatalogCardsKey = booleanPreferencesKey("tmdb_enrich_catalog_cards")
    val languageKey = stringPreferencesKey("tmdb_language")
    val showDescriptionKey = booleanPreferencesKey("tmdb_show_description")
    val showPgKey = booleanPreferencesKey("tmdb_show_pg")
    val showYearKey = booleanPreferencesKey("tmdb_show_year")
    val showRuntimeKey = booleanPreferencesKey("tmdb_show_runtime")
    val showGenreKey = booleanPreferencesKey("tmdb_show_genre")
    val showLanguageKey = booleanPreferencesKey("tmdb_show_language")
    val showCastKey = booleanPreferencesKey("tmdb_show_cast")
    val showProductionCountryKey = booleanPreferencesKey("tmdb_show_production_country")
    val showGalleryKey = booleanPreferencesKey("tmdb_show_gallery")
    val showRatingsKey = booleanPreferencesKey("tmdb_show_ratings")

    // The section flags, in the order of their names; which setting each one holds follows the
    // settings screen's toggles (collections, credits, details, episodes, more like this,
    // networks, productions, release dates, enabled, modern home, enrich continue watching,
    // artwork, basic info).
    @JvmField val firstFlagKey = p4.g_2<Boolean>("tmdb_use_collections")
    @JvmField val secondFlagKey = p4.g_2<Boolean>("tmdb_use_credits")
    @JvmField val thirdFlagKey = p4.g_2<Boolean>("tmdb_use_details")
    @JvmField val fourthFlagKey = p4.g_2<Boolean>("tmdb_use_episodes")
    @JvmField val fifthFlagKey = p4.g_2<Boolean>("tmdb_use_more_like_this")
    @JvmField val sixthFlagKey = p4.g_2<Boolean>("tmdb_use_networks")
    @JvmField val seventhFlagKey = p4.g_2<Boolean>("tmdb_use_productions")
    @JvmField val eighthFlagKey = p4.g_2<Boolean>("tmdb_use_release_dates")
    @JvmField val ninthFlagKey = p4.g_2<Boolean>("tmdb_enabled")
    @JvmField val tenthFlagKey = p4.g_2<Boolean>("tmdb_modern_home")
    @JvmField val eleventhFlagKey = p4.g_2<Boolean>("tmdb_enrich_continue_watching")
    @JvmField val twelfthFlagKey = p4.g_2<Boolean>("tmdb_use_artwork")
    @JvmField val thirteenthFlagKey = p4.g_2<Boolean>("tmdb_use_basic_info")

    /** The store of the given profile, by default the active one. */
    fun store(profileId: Int = profileManager.activeProfileId.value): l4.f_2<p4.b_2> =
        factory.getDataStore(profileId, "tmdb_settings")

    /** Absent keys give the defaults: off, English, every section shown. */
    fun settingsOf(prefs: androidx.datastore.preferences.core.Preferences): TmdbSettings = TmdbSettings(
        enabled = prefs[enabledKey] ?: false,
        bearer = prefs[bearerKey] ?: false,
        enrichCatalogCards = prefs[enrichCatalogCardsKey] ?: true,
        language = prefs[languageKey] ?: "en",
        showDescription = prefs[showDescriptionKey] ?: true,
        showPg = prefs[showPgKey] ?: true,
        showYear = prefs[showYearKey] ?: true,
        showRuntime = prefs[showRuntimeKey] ?: true,
        showGenre = prefs[showGenreKey] ?: true,
        showLanguage = prefs[showLanguageKey] ?: true,
        showCast = prefs[showCastKey] ?: true,
        showProductionCountry = prefs[showProductionCountryKey] ?: true,
        showGallery = prefs[showGalleryKey] ?: true,
        showRatings = prefs[showRatingsKey] ?: true,
        modernHomeEnabled = prefs[tenthFlagKey.key] ?: false,
        useMoreLikeThis = prefs[fifthFlagKey.key] ?: true,
    )

    /** The active profile's settings; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val settings: Flow<TmdbSettings> =
        profileManager.activeProfileId.flatMapLatest { id -> store(id).data.map { settingsOf(it) } }

    suspend fun current(): TmdbSettings = settings.first()

    suspend fun setEnabled(enabled: Boolean) {
        store().edit { it[enabledKey] = enabled }
    }

    suspend fun setLanguage(language: String) {
        store().edit { it[languageKey] = language }
    }

    suspend fun clear(profileId: Int) {
        store(profileId).edit { it.clear() }
    }

    companion object {
        /** Store reads and writes run on the IO dispatcher. */
        fun dispatcher(store: LocalLibraryRepository): CoroutineContext = Dispatchers.IO
    }
}
