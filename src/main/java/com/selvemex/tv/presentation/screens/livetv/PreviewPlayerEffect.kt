/*
 * Runs a low-volume, looping preview player for one stream. A hidden preview, or a stream with no
 * URL, stops and releases the current player. Streams without a license server or keys reuse one
 * shared player and only swap its media source. Streams with DRM or ClearKey get a new player from
 * the factory. playerState holds the current player, so each run either reuses it or releases it
 * before replacing it, and any setup error leaves the state null.
 */
package com.selvemex.tv.presentation.screens.livetv

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.player.DrmConfig
import com.selvemex.tv.presentation.player.PlayerFactory
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PreviewPlayerEffect(
    private val stream: ContentStream?,
    private val visible: Boolean,
    private val context: Context,
    private val playerFactory: PlayerFactory,
    private val playerState: MutableState<ExoPlayer?>,
    private val viewState: MutableState<PlayerView?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channelId = stream?.id
        val streamUrl = stream?.streamUrl
        // Only the first 50 characters of the URL are logged.
        Timber.d("PreviewPlayer: LaunchedEffect triggered - id=$channelId, streamUrl=${streamUrl?.take(50)}, isVisible=$visible")

        // Hiding the preview stops and releases the player; release errors are ignored, so the
        // state is cleared either way.
        if (!visible) {
            Timber.d("PreviewPlayer: Not visible, releasing player")
            try {
                playerState.value?.stop()
                playerState.value?.release()
            } catch (_: Exception) {
            }
            playerState.value = null
            return
        }

        val sourceUrl = streamUrl
        // A null or blank URL also tears the player down; a later run with a URL builds a player
        // again.
        if (sourceUrl.isNullOrBlank()) {
            Timber.d("PreviewPlayer: No stream URL available for channel ${stream?.id}, waiting...")
            try {
                playerState.value?.stop()
                playerState.value?.release()
            } catch (_: Exception) {
            }
            playerState.value = null
            return
        }

        // With no view to attach to, the run ends and leaves any existing player untouched.
        val currentView = viewState.value ?: return
        val drmType = stream?.drmType?.lowercase()
        val licenseUrl = stream?.licenseServerUrl
        // License-server DRM needs the lowercased type to be widevine or playready and the license
        // URL to be non-blank; type "Widevine" with a blank URL does not count.
        val hasDrmLicense =
            (drmType == "widevine" || drmType == "playready") && !licenseUrl.isNullOrBlank()
        // Non-blank drmKeys mark a ClearKey setup whatever drmType says.
        val hasClearKeyConfig = !stream?.drmKeys.isNullOrBlank()

        // Plain streams keep one player across channel changes: the player stays, its view binding
        // and settings are applied again, and only the media source is replaced.
        if (!hasDrmLicense && !hasClearKeyConfig) {
            Timber.d("PreviewPlayer: Reusing preview player for ${stream?.id}")
            try {
                // The listener is added only when a player is created, so a reused player keeps
                // the listener built with the stream it was created for.
                val sharedPreviewPlayer = playerState.value ?: createPreviewPlayer(context)
                    .also {
                        playerState.value = it
                        it.addListener(SharedPreviewListener(stream, it))
                    }

                currentView.player = sharedPreviewPlayer
                sharedPreviewPlayer.volume = 0.08f
                sharedPreviewPlayer.repeatMode = Player.REPEAT_MODE_ALL
                sharedPreviewPlayer.playWhenReady = true
                // stream is not null here, because sourceUrl came from it and passed the blank
                // check.
                sharedPreviewPlayer.setMediaSource(createMediaSource(context, stream!!))
                sharedPreviewPlayer.prepare()
                sharedPreviewPlayer.play()
            } catch (e: Exception) {
                // After a failure the shared player is stopped, released and cleared, so the next
                // run creates a new one.
                Timber.e(e, "PreviewPlayer: Error reusing preview player")
                try {
                    playerState.value?.stop()
                    playerState.value?.release()
                } catch (_: Exception) {
                }
                playerState.value = null
            }
            return
        }

        // DRM and ClearKey streams do not reuse the shared player, so any previous player is
        // stopped and released first.
        Timber.d("PreviewPlayer: Setting up player for ${stream?.id}")
        try {
            playerState.value?.stop()
            playerState.value?.release()
        } catch (_: Exception) {
        }

        try {
            val newPlayer = when {
                !hasDrmLicense && !hasClearKeyConfig -> {
                    Timber.d("PreviewPlayer: No DRM, using regular player")
                    createPlayerWithSource(context, stream!!)
                }
                // Keys without a license server go to the ClearKey factory, together with the
                // stream's proxy, DoH URL and user agent.
                !hasDrmLicense && hasClearKeyConfig -> {
                    Timber.d("PreviewPlayer: Using ClearKey DRM")
                    playerFactory.createClearKeyPlayer(
                        context,
                        sourceUrl,
                        stream!!.drmKeys,
                        stream.proxyUrl,
                        stream.dohUrl,
                        stream.userAgent,
                    ).player
                }
                else -> {
                    // Only a license-server stream reaches this branch; DrmConfig receives the
                    // stream's DRM fields in order, with null in the remaining slots.
                    Timber.d("PreviewPlayer: Using $drmType DRM with license server: $licenseUrl")
                    playerFactory.createPlayer(
                        context,
                        sourceUrl,
                        DrmConfig(
                            stream?.drmType,
                            stream?.licenseServerUrl,
                            stream?.drmHeaders,
                            stream?.drmKeysExo,
                            stream?.drmKeys,
                            null,
                            null,
                            stream?.userAgent,
                            null,
                        ),
                        stream?.proxyUrl,
                        stream?.dohUrl,
                        emptyList(),
                    ).player
                }
            }

            // The new player is set up and attached to the view before prepare, and stored in
            // playerState so that the next run can release it.
            newPlayer.volume = 0.08f
            newPlayer.repeatMode = Player.REPEAT_MODE_ALL
            newPlayer.playWhenReady = true
            currentView.player = newPlayer
            newPlayer.addListener(PreviewPlayerListener(stream, newPlayer))
            playerState.value = newPlayer
            newPlayer.prepare()
            Timber.d("PreviewPlayer: Player prepared for channel ${stream?.id}")
        } catch (e: Exception) {
            // On failure, whatever player is stored is stopped and released and the state is
            // cleared, so the next run starts over.
            Timber.e(e, "PreviewPlayer: Error setting up player")
            try {
                playerState.value?.stop()
                playerState.value?.release()
            } catch (_: Exception) {
            }
            playerState.value = null
        }
    }
}
