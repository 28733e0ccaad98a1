// Stands in for androidx.media3.common.Player.Listener under its shortened name p0.H_2, with the
// callbacks the code overrides under their shortened names: G = onPlayerError, l =
// onPlaybackStateChanged, M = onIsPlayingChanged, x = onRenderedFirstFrame, s =
// onPositionDiscontinuity (reason first). Media3 calls the real methods, which hand on to these.
package p0

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

interface H_2 : Player.Listener {
    fun G(error: PlaybackException) {}
    fun l(playbackState: Int) {}
    fun M(isPlaying: Boolean) {}
    fun x() {}
    fun s(reason: Int, oldPosition: I_2, newPosition: I_2) {}

    override fun onPlayerError(error: PlaybackException) = G(error)
    override fun onPlaybackStateChanged(playbackState: Int) = l(playbackState)
    override fun onIsPlayingChanged(isPlaying: Boolean) = M(isPlaying)
    override fun onRenderedFirstFrame() = x()
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        s(reason, I_2(oldPosition), I_2(newPosition))
}
