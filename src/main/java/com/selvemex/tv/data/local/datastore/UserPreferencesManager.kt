/*
 * Keeps the app's player, display and session settings in a Preferences DataStore and exposes them
 * as Flows, each of which maps dataStore.data and re-emits whenever the store changes. Each save
 * method runs one DataStore edit, logs the result and swallows any failure, except
 * saveVideoQuality, which rethrows. Favorites are kept as one comma-joined string: addFavorite
 * appends to it, removeFavorite filters it, and favoriteChannels splits it back into a set. The
 * companion exposes the private keys through public aliases so that code outside the class reads
 * and edits the same stored entries.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Manager for user preferences using DataStore
 */
class UserPreferencesManager(val dataStore: DataStore<Preferences>) {

    /**
     * Each key's string name identifies its stored entry, so renaming one makes values saved under
     * the old name unreachable. Reading a key through the wrong type (boolean versus string) would
     * not match the stored value.
     */
    companion object {
        private val KEY_VIDEO_QUALITY = stringPreferencesKey("video_quality")
        private val KEY_AUTOPLAY = booleanPreferencesKey("autoplay")
        private val KEY_SUBTITLES = booleanPreferencesKey("subtitles")
        private val KEY_LANGUAGE = stringPreferencesKey("language")
        private val KEY_FIRST_LAUNCH = booleanPreferencesKey("first_launch")
        private val KEY_FAVORITES = stringPreferencesKey("favorites")
        private val KEY_LAST_SELECTED_CATEGORY = stringPreferencesKey("last_selected_category")
        private val KEY_LAST_VIEWED_CHANNEL = stringPreferencesKey("last_viewed_channel")
        private val KEY_VOLUME = stringPreferencesKey("player_volume")
        private val KEY_BRIGHTNESS = stringPreferencesKey("player_brightness")
        private val KEY_PLAYER_TYPE = stringPreferencesKey("player_type")
        private val KEY_HWDEC_MODE = stringPreferencesKey("hwdec_mode")
        private val KEY_THEME = stringPreferencesKey("theme")
        private val KEY_GRID_SIZE = stringPreferencesKey("grid_size")

        // The edit functions beside this class and the preference mappings name the keys so.
        val videoQualityKey get() = KEY_VIDEO_QUALITY
        val autoplayKey get() = KEY_AUTOPLAY
        val subtitlesKey get() = KEY_SUBTITLES
        val languageKey get() = KEY_LANGUAGE
        val firstLaunchKey get() = KEY_FIRST_LAUNCH
        val favoritesKey get() = KEY_FAVORITES
        val lastSelectedCategoryKey get() = KEY_LAST_SELECTED_CATEGORY
        val lastViewedChannelKey get() = KEY_LAST_VIEWED_CHANNEL
        val playerTypeKey get() = KEY_PLAYER_TYPE
        val hwdecModeKey get() = KEY_HWDEC_MODE
        val VIDEO_QUALITY_KEY get() = KEY_VIDEO_QUALITY
        val AUTOPLAY_KEY get() = KEY_AUTOPLAY
        val SUBTITLES_KEY get() = KEY_SUBTITLES
        val LANGUAGE_KEY get() = KEY_LANGUAGE
        val FIRST_LAUNCH_KEY get() = KEY_FIRST_LAUNCH
        val FAVORITES_KEY get() = KEY_FAVORITES
        val LAST_SELECTED_CATEGORY_KEY get() = KEY_LAST_SELECTED_CATEGORY
        val LAST_VIEWED_CHANNEL_KEY get() = KEY_LAST_VIEWED_CHANNEL
        val PLAYER_TYPE_KEY get() = KEY_PLAYER_TYPE
        val HWDEC_MODE_KEY get() = KEY_HWDEC_MODE
        val THEME_KEY get() = KEY_THEME
        val GRID_SIZE_KEY get() = KEY_GRID_SIZE
    }

    /** What the start screen reads of the store: the welcome was seen once first launch is stored done. */
    class StoredPreferences(val hasSeenWelcome: Boolean)
    /**
     * Only a stored false counts as seen. On a fresh store the key is absent, so null == false
     * gives hasSeenWelcome false and the welcome is shown. After setFirstLaunchCompleted writes
     * false, the flow emits true.
     */
    val userPreferences: Flow<StoredPreferences> = dataStore.data.map { StoredPreferences(it[KEY_FIRST_LAUNCH] == false) }

    // Streams of single settings; an absent key reads as its default.
    val favoriteChannels: Flow<Set<String>> = dataStore.data.map { prefs ->
        (prefs[KEY_FAVORITES] ?: "").split(",").filter { it.isNotBlank() }.toSet()
    }
    /**
     * The default is applied only when reading and is never written back, so the store stays
     * without this key until saveHwdecMode is called.
     */
    fun getHwdecMode(): Flow<String> = dataStore.data.map { it[KEY_HWDEC_MODE] ?: "auto-safe" }
    val lastSelectedCategory: Flow<String?> = dataStore.data.map { it[KEY_LAST_SELECTED_CATEGORY] }
    val lastViewedChannel: Flow<String?> = dataStore.data.map { it[KEY_LAST_VIEWED_CHANNEL] }
    /**
     * An absent player type reads as "auto". As with the other defaults, a caller cannot tell an
     * unset value from a stored "auto".
     */
    fun getPreferredPlayerType(): Flow<String> = dataStore.data.map { it[KEY_PLAYER_TYPE] ?: "auto" }
    /**
     * This delegates to savePlayerType, so a failed write is logged there and never reaches the
     * caller. The same holds for saveUserHwdecMode and saveHwdecMode.
     */
    suspend fun saveUserPreferredPlayerType(playerType: String) = savePlayerType(playerType)
    suspend fun saveUserHwdecMode(mode: String) = saveHwdecMode(mode)

    // Video Quality Preference
    suspend fun saveVideoQuality(quality: String) {
        try {
            // DataStore applies the edit atomically. Any failure is logged and rethrown,
            // so callers can tell whether the value was saved.
            dataStore.edit { preferences ->
                preferences[KEY_VIDEO_QUALITY] = quality
            }
            Timber.d("Video quality saved: $quality")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save video quality")
            throw e
        }
    }

    // Autoplay Preference
    suspend fun saveAutoplay(enabled: Boolean) {
        // The catch logs the error but does not rethrow it, so the caller returns normally even
        // when nothing was saved. Every save method below behaves this way, unlike
        // saveVideoQuality.
        try {
            dataStore.edit { preferences ->
                preferences[KEY_AUTOPLAY] = enabled
            }
            Timber.d("Autoplay saved: $enabled")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save autoplay preference")
        }
    }

    // Subtitles Preference
    suspend fun saveSubtitles(enabled: Boolean) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_SUBTITLES] = enabled
            }
            Timber.d("Subtitles saved: $enabled")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save subtitles preference")
        }
    }

    // Language Preference
    suspend fun saveLanguage(language: String) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_LANGUAGE] = language
            }
            Timber.d("Language saved: $language")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save language preference")
        }
    }

    // Player Type Preference
    suspend fun savePlayerType(playerType: String) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_PLAYER_TYPE] = playerType
            }
            Timber.d("Player type saved: $playerType")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save player type")
        }
    }

    // HWDEC Mode Preference
    suspend fun saveHwdecMode(mode: String) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_HWDEC_MODE] = mode
            }
            Timber.d("HWDEC mode saved: $mode")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save hwdec mode")
        }
    }

    // First Launch Check
    suspend fun setFirstLaunchCompleted() {
        try {
            // Writing false here is what flips userPreferences to hasSeenWelcome = true. Calling
            // this again rewrites the same value and changes nothing.
            dataStore.edit { preferences ->
                preferences[KEY_FIRST_LAUNCH] = false
            }
            Timber.d("First launch completed")
        } catch (e: Exception) {
            Timber.e(e, "Failed to set first launch completed")
        }
    }

    // Favorites
    suspend fun addFavorite(favoriteId: String) {
        try {
            // The read and the write happen inside one edit block, so another edit cannot slip in
            // between them and be lost.
            dataStore.edit { preferences ->
                val currentFavorites = preferences[KEY_FAVORITES] ?: ""
                // The empty check avoids a leading comma: "" plus "a" gives "a", and "a" plus "b"
                // gives "a,b". The id is appended even if it is already present. favoriteChannels
                // folds such repeats through toSet, and removeFavorite drops every copy.
                val favoritesList = if (currentFavorites.isEmpty()) {
                    favoriteId
                } else {
                    "$currentFavorites,$favoriteId"
                }
                preferences[KEY_FAVORITES] = favoritesList
            }
            Timber.d("Favorite added: $favoriteId")
        } catch (e: Exception) {
            Timber.e(e, "Failed to add favorite")
        }
    }

    suspend fun removeFavorite(favoriteId: String) {
        try {
            dataStore.edit { preferences ->
                val currentFavorites = preferences[KEY_FAVORITES] ?: ""
                // For example, "a,b,a,c" with "a" removed becomes "b,c". Removing the only entry
                // stores "" rather than deleting the key, and favoriteChannels reads that as an
                // empty set because blank items are filtered out. Removing an id that is not in
                // the list rewrites the same string.
                val favoritesList = currentFavorites.split(",")
                    .filter { it != favoriteId }
                    .joinToString(",")
                // The key is always rewritten, even when nothing matched, so collectors of
                // dataStore.data may see a new emission.
                preferences[KEY_FAVORITES] = favoritesList
            }
            Timber.d("Favorite removed: $favoriteId")
        } catch (e: Exception) {
            Timber.e(e, "Failed to remove favorite")
        }
    }

    // Last Selected Category
    suspend fun saveLastSelectedCategory(categoryId: String) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_LAST_SELECTED_CATEGORY] = categoryId
            }
            Timber.d("Last selected category saved: $categoryId")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save last selected category")
        }
    }

    // Last Viewed Channel
    suspend fun saveLastViewedChannel(channelId: String) {
        try {
            dataStore.edit { preferences ->
                preferences[KEY_LAST_VIEWED_CHANNEL] = channelId
            }
            Timber.d("Last viewed channel saved: $channelId")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save last viewed channel")
        }
    }

    // Clear all user-specific data (for account switching)
    suspend fun clearUserSpecificData() {
        try {
            // All three removals happen in one edit, so observers never see a partly cleared
            // state. Quality, autoplay, subtitles, language, player and hwdec settings and the
            // first-launch flag are kept. Afterwards favoriteChannels emits an empty set, and both
            // last-selected flows emit null.
            dataStore.edit { preferences ->
                preferences.remove(KEY_FAVORITES)
                preferences.remove(KEY_LAST_SELECTED_CATEGORY)
                preferences.remove(KEY_LAST_VIEWED_CHANNEL)
            }
            // This runs only once the edit has finished. If the edit fails, the catch logs the
            // error instead and the stored values are left as they were.
            Timber.d("User-specific data cleared for account switch")
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear user-specific data")
        }
    }
}
