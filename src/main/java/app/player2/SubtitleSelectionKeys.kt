/*
 * Keys and trace text for the subtitle choice that PlayerEventListener remembers. The key of an
 * internal track is its language, name and id, each taken from the UI track when the format
 * leaves it out.
 */
package app.player2

internal fun buildExoSubtitleSelection(
    viewModel: PlayerViewModel2,
    state: PlayerUiState,
    language: String?,
    name: String?,
    id: String?,
    forced: Boolean,
    fallback: TrackInfo2,
): TrackIdentity = TrackIdentity(
    language = language ?: fallback.language,
    name = name ?: fallback.label,
    id = id ?: fallback.id,
)

internal fun describeSubtitleSelection(selection: LiveTvStreamHelper): String = selection.toString()
