/*
 * Turns a resolved stream into a player navigation: invoke takes a StreamPlaybackInfo, builds a
 * route with PlayerLauncher.launch from its fields plus the three flags fixed at construction, and
 * hands that route to the NavController. The kind field picks between two variants. They differ
 * only in one boolean argument and in how navigate is called. Nothing is stored between calls, so
 * one instance can be invoked any number of times.
 */
package app.download

import androidx.navigation.NavController
import app.stream2.StreamPlaybackInfo
import app.coil.fetch.RouteActionHandler as w1_2

/**
 * Constructor values go into every route unchanged. preferExternalPlayer,
 * autoExternalForUnsupported and isUsenet are the only route inputs that do not come from the
 * playback info itself.
 */
class PlaybackInfoCallback(
    val navigator: NavController,
    val preferExternalPlayer: Boolean,
    val autoExternalForUnsupported: Boolean,
    val isUsenet: Boolean,
    val kind: Int,
) : Function1<StreamPlaybackInfo, Unit> {
    override fun invoke(playbackInfo: StreamPlaybackInfo) {
        // A null url ends the call before any route is built, so a stream without a url is
        // silently dropped and no navigation happens.
        val streamUrl = playbackInfo.url ?: return
        // kind 0 selects the first variant, and every other value, including negative ones, falls
        // to the else branch.
        when (kind) {
            0 -> {
                // Arguments are positional and must match PlayerLauncher.launch exactly. The 17th
                // argument is false here and true in the else branch, which is the only difference
                // in the route contents between the two variants.
                val route = PlayerLauncher.launch(
                    streamUrl,
                    playbackInfo.title,
                    playbackInfo.streamName,
                    playbackInfo.year,
                    playbackInfo.headers,
                    playbackInfo.contentId,
                    playbackInfo.contentType,
                    playbackInfo.contentName,
                    playbackInfo.poster,
                    playbackInfo.backdrop,
                    playbackInfo.logo,
                    playbackInfo.videoId,
                    playbackInfo.season,
                    playbackInfo.episode,
                    playbackInfo.episodeTitle,
                    playbackInfo.bingeGroup,
                    false,
                    preferExternalPlayer,
                    autoExternalForUnsupported,
                    playbackInfo.filename,
                    playbackInfo.videoHash,
                    playbackInfo.videoSize,
                    isUsenet,
                    playbackInfo.addonName,
                    playbackInfo.addonLogo,
                    playbackInfo.streamDescription,
                    playbackInfo.contentLanguage,
                    playbackInfo.drmType,
                    playbackInfo.licenseServerUrl,
                    playbackInfo.drmHeaders,
                    playbackInfo.drmKeysJson,
                    playbackInfo.drmKeysHex,
                    playbackInfo.externalSubtitles,
                    0,
                    2,
                )
                // A plain navigate with no options, unlike the else branch, which passes a second
                // argument.
                navigator.navigate(route)
            }
            else -> {
                val route = PlayerLauncher.launch(
                    streamUrl,
                    playbackInfo.title,
                    playbackInfo.streamName,
                    playbackInfo.year,
                    playbackInfo.headers,
                    playbackInfo.contentId,
                    playbackInfo.contentType,
                    playbackInfo.contentName,
                    playbackInfo.poster,
                    playbackInfo.backdrop,
                    playbackInfo.logo,
                    playbackInfo.videoId,
                    playbackInfo.season,
                    playbackInfo.episode,
                    playbackInfo.episodeTitle,
                    playbackInfo.bingeGroup,
                    true,
                    preferExternalPlayer,
                    autoExternalForUnsupported,
                    playbackInfo.filename,
                    playbackInfo.videoHash,
                    playbackInfo.videoSize,
                    isUsenet,
                    playbackInfo.addonName,
                    playbackInfo.addonLogo,
                    playbackInfo.streamDescription,
                    playbackInfo.contentLanguage,
                    playbackInfo.drmType,
                    playbackInfo.licenseServerUrl,
                    playbackInfo.drmHeaders,
                    playbackInfo.drmKeysJson,
                    playbackInfo.drmKeysHex,
                    playbackInfo.externalSubtitles,
                    0,
                    2,
                )
                // Navigates with extra navigation options
                navigator.navigate(route, w1_2(19))
            }
        }
    }
}
