/*
 * The continue-watching rules the home view model and its builders share: the key a next-up entry
 * is dismissed under (content id, season and episode), which titles are series, when an episode
 * counts as finished, and which of a title's finished episodes is the latest.
 */
package app.home

import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.WatchProgress

object ContinueWatchingUseCase {

    /** The dismissal key of one episode of a title: "contentId:season:episode". */
    fun contentKey(contentId: String, season: Int?, episode: Int?): String = "$contentId:$season:$episode"

    fun episodeKey(contentId: String, season: Int?, episode: Int?): String = contentKey(contentId, season, episode)

    fun isSeriesType(type: String): Boolean = ContentType.fromString(type) == ContentType.SERIES

    fun isEpisodeFinished(progress: WatchProgress): Boolean = progress.isCompleted()

    /** The most recently watched entry; on equal times, the later season and episode. */
    fun pickLatest(progress: List<WatchProgress>): WatchProgress? =
        progress.maxWithOrNull(
            compareBy<WatchProgress>({ it.lastWatched }, { it.season ?: 0 }, { it.episode ?: 0 })
        )
}
