/*
 * The stream search PlayerActions.loadStreams launches: asks the stream repository for the
 * streams of the requested title (or episode) and publishes them, all of them and those of the
 * chosen addon filter, or the error's message for the viewer. The request key marks which search the
 * results belong to.
 */
package app.profile2

import app.error.ApiError
import app.error.CatalogSuccess
import app.error.ErrorMessages
import app.player2.PlayerViewModel2
import com.alsario.tvv3.domain.model.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class AddonSearchTask(
    private val viewModel: PlayerViewModel2,
    private val requestKey: String,
    private val requestType: String,
    private val requestVideoId: String,
    private val requestSeason: Int?,
    private val requestEpisode: Int?,
    private val force: Boolean,
    private val isNewRequest: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lastRequestKey = requestKey
        // A new title's search drops the old results at once; a repeated one keeps them on screen.
        viewModel.mutableUiState.update {
            it.copy(
                streamsLoading = true,
                streamsError = null,
                allStreams = if (isNewRequest) emptyList() else it.allStreams,
                streams = if (isNewRequest) emptyList() else it.streams,
            )
        }
        val result = viewModel.streamRepository.getStreams(requestType, requestVideoId)
        if (viewModel.lastRequestKey != requestKey) return
        @Suppress("UNCHECKED_CAST")
        val streams = (result as? CatalogSuccess<*>)?.data as? List<Stream>
        if (streams != null) {
            viewModel.availableStreams = streams
            viewModel.mutableUiState.update { state ->
                val filter = state.selectedAddonFilter
                state.copy(
                    streamsLoading = false,
                    allStreams = streams,
                    streams = if (filter != null) streams.filter { it.sourceName == filter } else streams,
                    streamsError = null,
                )
            }
        } else {
            viewModel.mutableUiState.update {
                it.copy(
                    streamsLoading = false,
                    streamsError = (result as? ApiError)?.let { e -> ErrorMessages.messageForApiError(e, viewModel.context) } ?: "No streams found",
                )
            }
        }
    }
}
