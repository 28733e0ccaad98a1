/*
 * The detail screen's state: the loaded meta with its seasons and the episodes of the selected
 * season, the watch marks keyed by (season, episode), and the TMDB ids resolved for the title.
 */
package detail

import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchProgress

data class MetaState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val meta: Meta? = null,
    val seasons: List<Int> = emptyList(),
    val selectedSeason: Int? = null,
    val episodes: List<Video> = emptyList(),
    val selectedEpisode: Video? = null,
    val watchProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchedEpisodes: Set<Pair<Int, Int>> = emptySet(),
    val pendingEpisodeKeys: Set<String> = emptySet(),
    val nextToWatch: NextToWatch? = null,
    val isResolvingIds: Boolean = false,
    val tmdbId: Int? = null,
    val mediaType: String? = null,
    val streams: List<Stream> = emptyList(),
    val isLoadingStreams: Boolean = false,
    val streamsError: String? = null,
    val moreLikeThis: List<MetaPreview> = emptyList(),
    val moreLikeThisSource: app.detail.MoreLikeThisSource? = null,
) {
    /** The watch progress under the name the episode actions read it by. */
    val progressByEpisode: Map<Pair<Int, Int>, WatchProgress>
        get() = watchProgress
}
