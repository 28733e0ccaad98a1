/*
 * Holds a stream URL together with a selection value as one immutable record.
 */
package app.player2

data class ExplicitSubtitleSelectionForEngineSwitch(
    val streamUrl: String,
    val selection: LiveTvStreamHelper
)
