package app.player2

/**
 * A single row of the subtitle language rail.
 */
internal data class SubtitleLanguageRailItem(
    val key: String,
    val label: String,
    val count: Int,
)
