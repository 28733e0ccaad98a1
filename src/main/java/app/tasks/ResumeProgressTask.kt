/*
 * A start-up task chosen by kind and run in its owner's scope. Kind 17 is the v3 player's resume
 * lookup: it reads the stored watch progress of the title (for a series, of the season and episode
 * the player opened with) and, when playback stopped part-way, keeps it on the player as the
 * resume position and raises the resume prompt.
 */
package app.tasks

import app.player2.PlayerViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ResumeProgressTask(
    @JvmField val owner: Any?,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val player = owner as PlayerViewModel2
                val contentId = player.contentId ?: return
                // A series' progress counts only for the episode being opened (the title's newest entry may be another episode's).
                val progress = player.watchProgressRepository.continueWatchingPager().first().firstOrNull {
                    it.contentId == contentId && (season == null || it.season == null || it.season == season) &&
                        (episode == null || it.episode == null || it.episode == episode)
                } ?: return
                if (progress.position <= 0L || (progress.duration > 0L && progress.position >= progress.duration)) return
                player.watchProgress = progress
                player.resumePositionMs = progress.position
                if (progress.duration > 0L) player.durationMs = progress.duration
                player.showResumePrompt = true
            }
        }
    }
}
