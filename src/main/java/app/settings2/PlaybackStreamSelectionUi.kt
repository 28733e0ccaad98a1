/*
 * Holds the two display labels used by the playback stream selection settings.
 */
package app.settings2

data class PlaybackStreamSelectionUi(
    val playerPreferenceLabel: String,
    val internalEngineLabel: String,
)
