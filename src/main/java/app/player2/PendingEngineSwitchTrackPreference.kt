/*
 * Pairs a stream URL with a track preference and the engine it came from.
 */
package app.player2

import com.alsario.tvv3.data.local.PlayerEngine

data class PendingEngineSwitchTrackPreference(
    val streamUrl: String,
    val preference: app.player2.TrackPreference,
    val sourceEngine: PlayerEngine,
)
