/*
 * What the player's error handler decided for a refused stream: show the backend's typed outcome
 * (ErrorAction, run by ErrorActionTask) or restart the stream with a fresh token (RestartStream).
 */
package app.player2

import outcome.PlaybackOutcome

data class ErrorAction(val outcome: PlaybackOutcome)

object RestartStream
