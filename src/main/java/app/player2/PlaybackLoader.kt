/*
 * Loads a stream into PlayerViewModel2's engine (the facade PlaybackKt calls as
 * PlaybackLoader.x(viewModel, ...)).
 */
package app.player2

object PlaybackLoader {

    /**
     * Plays [url] (the session's source URL when blank) as [videoId] on the engine in use. An
     * ExoPlayer already prepared with that URL is left as it is.
     */
    @JvmStatic
    fun load(viewModel: PlayerViewModel2, url: String, videoId: String?) {
        val target = url.ifBlank { viewModel.sourceUrl }
        if (target.isBlank()) return
        viewModel.currentVideoId = videoId ?: viewModel.currentVideoId
        if (PlayerUtils.isExternalEngine(viewModel)) {
            viewModel.playbackUrl = target
            viewModel.activeFlags?.loadFile(target, viewModel.requestHeaders)
            return
        }
        if (viewModel.player != null && viewModel.playbackUrl == target) return
        PlayerUtils.startStream(viewModel, target, viewModel.requestHeaders, false)
    }
}
