/*
 * Session item carrying the stream chosen for an episode.
 */
package app.player2

import com.alsario.tvv3.domain.model.Stream

data class OnEpisodeStreamSelected(val stream: Stream) : LiveTvAction()
