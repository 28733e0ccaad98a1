/*
 * The continue-watching rules the home view model and its builders share: the key a next-up entry
 * is dismissed under (content id, season and episode), which titles are series, when an episode
 * counts as finished, which of a title's finished episodes is the latest, and how in-progress and
 * next-up entries merge into one row.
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

    /** The key a next-up episode is dismissed under (the same as [contentKey]). */
    fun nextUpKey(contentId: String, season: Int?, episode: Int?): String = contentKey(contentId, season, episode)

    /**
     * One continue-watching row from the in-progress items and the next-up entries, most recent
     * first: an in-progress item by when it was last watched, a next-up entry by its sort time.
     */
    fun merge(inProgress: List<InProgressItem>, nextUp: List<NextUp>): List<ContinueItem> =
        (inProgress + nextUp).sortedByDescending { item ->
            when (item) {
                is InProgressItem -> item.progress.lastWatched
                is NextUp -> item.info.sortTimestamp
            }
        }

    /** The most recently watched entry; on equal times, the later season and episode. */
    fun pickLatest(progress: List<WatchProgress>): WatchProgress? =
        progress.maxWithOrNull(
            compareBy<WatchProgress>({ it.lastWatched }, { it.season ?: 0 }, { it.episode ?: 0 })
        )
}
