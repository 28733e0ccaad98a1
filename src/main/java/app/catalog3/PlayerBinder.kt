/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kind 0 attaches an ExoPlayer
 * to the PlayerView it receives and sets the view's resize mode. Any other kind turns a
 * StreamPlaybackInfo into a player route and hands it to a0_2.d together with the target. Both
 * target and the argument are untyped and cast on entry, so a kind that doesn't match what the
 * caller passes throws ClassCastException. fillScreen is used on both paths.
 */
package app.catalog3

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.download.buildPlayerRoute
import app.stream2.StreamPlaybackInfo
import d5.a0_2
import app.broadcast.f_2

class PlayerBinder(
    private val target: Any,   // ExoPlayer when kind is 0, otherwise the navigator that receives the player route
    private val fillScreen: Boolean,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Attach the player to the view and apply the resize mode
                val exo = target as ExoPlayer
                val view = p1 as PlayerView
                // Reference comparison skips setPlayer when this view already holds the same
                // player, so repeated calls leave the binding alone.
                if (view.getPlayer() !== exo) {
                    view.setPlayer(exo)
                }
                // fillScreen true picks ZOOM, which crops the video to cover the whole view; false
                // picks FIT, which keeps the entire frame inside the view.
                view.setResizeMode(
                    if (fillScreen) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    else AspectRatioFrameLayout.RESIZE_MODE_FIT
                )
            }
            else -> {
                // Build the player route from the playback info and hand it to the navigator
                val navigator = target as a0_2
                val info = p1 as StreamPlaybackInfo
                // Without a url the call returns with no route built and no navigation.
                val url = info.url ?: return
                a0_2.d(
                    navigator,
                    buildPlayerRoute(
                        url,
                        info.title,
                        info.streamName,
                        info.year,
                        info.headers,
                        info.contentId,
                        info.contentType,
                        info.contentName,
                        info.poster,
                        info.backdrop,
                        info.logo,
                        info.videoId,
                        info.season,
                        info.episode,
                        info.episodeTitle,
                        info.bingeGroup,
                        true,
                        f_2.w(info.contentType),
                        fillScreen,
                        info.filename,
                        info.videoHash,
                        info.videoSize,
                        addonName = info.addonName,
                        addonLogo = info.addonLogo,
                        streamDescription = info.streamDescription,
                        contentLanguage = info.contentLanguage,
                        drmType = info.drmType,
                        licenseServerUrl = info.licenseServerUrl,
                        drmHeaders = info.drmHeaders,
                        drmKeysJson = info.drmKeysJson,
                        drmKeysHex = info.drmKeysHex,
                        externalSubtitles = info.externalSubtitles,
                    ),
                )
            }
        }
    }
}
