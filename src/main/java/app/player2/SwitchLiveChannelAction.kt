/*
 * Live TV action switching channel, optionally showing the channel info.
 */
package app.player2

data class SwitchLiveChannelAction(
        val channel: LiveTvChannelUi,
        val showChannelInfo: Boolean
) : LiveTvAction()
