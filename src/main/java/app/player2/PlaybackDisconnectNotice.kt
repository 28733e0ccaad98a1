/*
 * Holds a notice's optional reason, until text, play-again time in ms and a sign-in flag.
 */
package app.player2

data class PlaybackDisconnectNotice(
    val reason: String?,
    val until: String?,
    val playAgainAtMs: Long?,
    val requiresSignIn: Boolean,
)
