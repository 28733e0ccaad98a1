/*
 * LoadVideoJob: the episode-stream load PlayerActions.applyVideo launches. It selects the video in
 * the episode list, asks the stream repository for the episode's streams and publishes them (or the
 * error) in the episode-stream list. The request key marks which load the results belong to.
 */
package app.player2

import app.error.ApiError
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadVideoJob(
    private val viewModel: PlayerViewModel2,
    private val requestKey: String,
    private val requestType: String,
    private val video: Video,
    private val force: Boolean,
    private val isNewRequest: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lastVideoKey = requestKey
        viewModel.mutableUiState.update {
            it.copy(
                showEpisodeStreams = true,
                episodeStreamsLoading = true,
                episodeStreamsError = null,
                episodeStreams = if (isNewRequest) emptyList() else it.episodeStreams,
                selectedVideoId = video.id,
                selectedEpisodeSeason = video.season,
                selectedEpisode = video.episode,
                selectedEpisodeTitle = video.title,
            )
        }
        val result = viewModel.streamRepository.getStreams(requestType, video.id)
        if (viewModel.lastVideoKey != requestKey) return
        @Suppress("UNCHECKED_CAST")
        val streams = (result as? CatalogSuccess<*>)?.data as? List<Stream>
        viewModel.mutableUiState.update {
            it.copy(
                episodeStreamsLoading = false,
                episodeStreams = streams.orEmpty(),
                episodeStreamsError = if (streams == null) (result as? ApiError)?.message ?: "No streams found" else null,
            )
        }
    }
}
