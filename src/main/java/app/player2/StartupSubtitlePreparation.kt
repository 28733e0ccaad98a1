/*
 * Groups fetched and attached subtitles with a flag showing whether fetching finished.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

data class StartupSubtitlePreparation(
    val fetchedSubtitles: List<Subtitle>,
    val attachedSubtitles: List<Subtitle>,
    val fetchCompleted: Boolean,
)
