/*
 * A LiveTvAction that carries the selected episode's Video.
 */
package app.player2

import com.alsario.tvv3.domain.model.Video

data class OnEpisodeSelected(val video: Video) : LiveTvAction()
