/*
 * Maps each upstream value to a typed value and forwards it to the downstream collector. The
 * integer kind fixed at construction picks one mapping in emit. Most kinds read one key from a
 * DataStore Preferences value, some adding a default. Kind 4 builds a UserPreferencesSnapshot,
 * which kind 11 turns into UserPreferences. Other kinds drop null or blank values or take a search
 * query. The casts to T are unchecked, so the caller must match the kind to both the upstream type
 * and T.
 */
package app.datastore.mapping

import androidx.datastore.preferences.core.Preferences
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.VideoQuality
import com.selvemex.tv.presentation.screens.search.SearchUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 13 have their own branch, and any other value falls to the branch that reads
 * SearchUiState.query.
 */
internal class PreferencesMappingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val kind: Int,
) : FlowCollector<Any?> {

    // Collector for the UserRepositoryImpl preferences mapping (kind 11)
    constructor(downstream: FlowCollector<T>, repository: UserRepositoryImpl) : this(downstream, 11)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 to 2, 7 and 8 pass the stored value through with no default, so a missing
            // key emits null.
            0 -> downstream.emit((value as Preferences)[TokenManager.ACCESS_TOKEN_KEY] as T)
            1 -> downstream.emit((value as Preferences)[TokenManager.DEVICE_TOKEN_KEY] as T)
            2 -> downstream.emit((value as Preferences)[TokenManager.REFRESH_TOKEN_KEY] as T)
            // A missing token (null) and an empty string both emit false, so only a non-empty
            // access token gives true.
            3 -> downstream.emit((!(value as Preferences)[TokenManager.ACCESS_TOKEN_KEY].isNullOrEmpty()) as T)
            4 -> {
                val preferences = value as Preferences
                // Each missing key falls back to a fixed default, so the snapshot never holds null
                // fields.
                downstream.emit(
                    UserPreferencesSnapshot(
                        videoQuality = preferences[UserPreferencesManager.VIDEO_QUALITY_KEY] ?: "AUTO",
                        autoplay = preferences[UserPreferencesManager.AUTOPLAY_KEY] ?: true,
                        subtitles = preferences[UserPreferencesManager.SUBTITLES_KEY] ?: false,
                        language = preferences[UserPreferencesManager.LANGUAGE_KEY] ?: "es",
                        theme = preferences[UserPreferencesManager.THEME_KEY] ?: "dark",
                        gridSize = preferences[UserPreferencesManager.GRID_SIZE_KEY] ?: "medium",
                        playerType = preferences[UserPreferencesManager.PLAYER_TYPE_KEY] ?: "auto",
                        hwdecMode = preferences[UserPreferencesManager.HWDEC_MODE_KEY] ?: "auto-safe",
                    ) as T,
                )
            }
            // The favorites string "a,,b, " splits into a, empty, b and a space, and the filter
            // keeps {a, b}. Repeated ids collapse in the set, and a missing or blank value gives
            // an empty set.
            5 -> downstream.emit(
                (((value as Preferences)[UserPreferencesManager.FAVORITES_KEY] ?: "").let { str ->
                    if (str.isBlank()) emptySet() else str.split(",").filter { it.isNotBlank() }.toSet()
                }) as T,
            )
            6 -> downstream.emit(((value as Preferences)[UserPreferencesManager.HWDEC_MODE_KEY] ?: "auto-safe") as T)
            7 -> downstream.emit((value as Preferences)[UserPreferencesManager.LAST_SELECTED_CATEGORY_KEY] as T)
            8 -> downstream.emit((value as Preferences)[UserPreferencesManager.LAST_VIEWED_CHANNEL_KEY] as T)
            9 -> downstream.emit(((value as Preferences)[UserPreferencesManager.PLAYER_TYPE_KEY] ?: "auto") as T)
            10 -> downstream.emit(((value as Preferences)[UserPreferencesManager.FIRST_LAUNCH_KEY] ?: true) as T)
            11 -> {
                val prefs = value as UserPreferencesSnapshot
                // The stored quality is uppercased and matched to a VideoQuality constant name,
                // and an unknown name falls back to AUTO instead of throwing.
                downstream.emit(
                    UserPreferences(
                        language = prefs.language,
                        autoplay = prefs.autoplay,
                        quality = runCatching { VideoQuality.valueOf(prefs.videoQuality.uppercase()) }
                            .getOrDefault(VideoQuality.AUTO),
                        subtitles = prefs.subtitles,
                    ) as T,
                )
            }
            12 -> {
                // Null values are dropped, not forwarded.
                if (value != null) {
                    downstream.emit(value as T)
                }
            }
            13 -> {
                val q = value as String
                // Blank strings such as "" or "  " are dropped, and other strings are emitted as
                // they are, without trimming.
                if (q.isNotBlank()) downstream.emit(q as T)
            }
            else -> downstream.emit((value as SearchUiState).query as T)
        }
    }
}
