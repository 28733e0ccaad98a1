package app.player2

/** A subtitle cue with its start time in milliseconds. */
internal data class SubtitleSyncCue(
    val startTimeMs: Long,
    val text: String,
)
