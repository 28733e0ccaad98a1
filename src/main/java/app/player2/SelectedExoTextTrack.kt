/*
 * Describes a chosen text track by id, language, label, forced flag and optional index hints.
 */
package app.player2

data class SelectedExoTextTrack(
    val id: String?,
    val language: String?,
    val label: String?,
    val isForced: Boolean,
    val indexHint: Int?,
    val languageIndexHint: Int?,
)
