/*
 * The automatic stream pick for a video (PlayerActions.loadVideoDetails, the next episode): loads
 * the video's streams into the episode-stream list and plays the first one with a URL as that
 * video, or leaves the error shown.
 */
package app.player2

import app.error.ApiError
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class VideoStreamLoader(
    private val viewModel: PlayerViewModel2,
    private val requestedVideo: Video,
    private val requestedType: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.update {
            it.copy(episodeStreamsLoading = true, episodeStreamsError = null, selectedVideoId = requestedVideo.id)
        }
        val result = viewModel.streamRepository.getStreams(requestedType, requestedVideo.id)
        viewModel.pendingVideoSelection = null
        @Suppress("UNCHECKED_CAST")
        val streams = (result as? CatalogSuccess<*>)?.data as? List<Stream>
        viewModel.mutableUiState.update {
            it.copy(
                episodeStreamsLoading = false,
                episodeStreams = streams.orEmpty(),
                episodeStreamsError = if (streams == null) (result as? ApiError)?.message ?: "No streams found" else null,
            )
        }
        val stream = streams?.firstOrNull { !it.url.isNullOrBlank() } ?: return
        viewModel.playStreamWithVideo(stream, requestedVideo)
    }
}
