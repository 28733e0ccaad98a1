package com.selvemex.tv.presentation.navigation

import androidx.navigation.NavHostController
import com.selvemex.tv.domain.model.Episode

/** Opens the episodic player for an episode; any variant other than 0 starts playback from the beginning. */
class EpisodePlayerAction(
    private val navController: NavHostController,
    private val contentId: String,
    private val variant: Int
) : (Episode) -> Unit {
    override fun invoke(episode: Episode) {
        // Only variant 0 leaves the query off. Any other value, not just 1, appends
        // startFromBeginning=true.
        when (variant) {
            0 -> navController.navigate("episodic_player/" + contentId + "/" + episode.id)
            else -> navController.navigate(
                "episodic_player/" + contentId + "/" + episode.id + "?startFromBeginning=true"
            )
        }
    }
}
