/*
 * Immutable value of a required stream URL with optional language and name.
 */
package app.player2

data class PendingAudioSelection(
    val language: String?,
    val name: String?,
    val streamUrl: String,
)
