/*
 * Holds the external subtitles fetched for the title being played (the DI's SubtitleRepository,
 * case 79, one per app); the player clears them when it leaves a title.
 */
package app.library2

import com.alsario.tvv3.domain.model.Subtitle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubtitleRepository {
    private val _subtitles = MutableStateFlow<List<Subtitle>>(emptyList())
    val subtitles: StateFlow<List<Subtitle>> = _subtitles.asStateFlow()

    suspend fun clearSubtitles() {
        _subtitles.value = emptyList()
    }
}
