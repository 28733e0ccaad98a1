/*
 * Live TV action switching channel, optionally showing the channel info.
 */
package app.player2

internal data class OnSwitchLiveChannel(
        val channel: LiveTvChannelUi,
        val showChannelInfo: Boolean
) : LiveTvAction()
