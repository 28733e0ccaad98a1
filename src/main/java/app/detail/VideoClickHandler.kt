/*
 * Adapts a Video click into a function value. It passes six state holders and the video id to
 * CollectionsEditorState.selectVideo.
 */
package app.detail

import androidx.compose.runtime.MutableState
import com.alsario.tvv3.domain.model.Video

class VideoClickHandler(
    private val callback: (Video) -> Unit,
    private val itemsState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val favoriteState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : (Video) -> Unit {

    override fun invoke(video: Video) {
        CollectionsEditorState.selectVideo(
            itemsState, statusState, progressState, favoriteState, errorState, loadingState, video.id,
        )
        // The outer callback runs only after selectVideo returns.
        callback(video)
    }
}
