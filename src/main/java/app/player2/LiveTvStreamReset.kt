/*
 * LiveTvStreamHelper.reset: drops the video quality choice of a player (track overrides, size and
 * bitrate limits), so the choice applied next starts from the player's defaults.
 */
package app.player2

import androidx.media3.common.C

fun LiveTvStreamHelper.Companion.reset(controller: PlayerViewModel2) {
    val player = controller.player ?: return
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        .clearVideoSizeConstraints()
        .setMinVideoBitrate(0)
        .setMaxVideoBitrate(Int.MAX_VALUE)
        .build()
}
