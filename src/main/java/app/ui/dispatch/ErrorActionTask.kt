/*
 * Carries out what the player's error handler decided for a refused stream (kind 22): the
 * backend's typed outcome is shown as its dialog (connection limit, session ended, account
 * suspended, sign-in needed). A stream restart that was not allowed (too many restarts, no link)
 * ends in the error message.
 */
package app.ui.dispatch

import app.player2.ErrorAction
import app.player2.PlayerViewModel2
import app.player2.showAccountStatus
import app.player2.showAuthRequired
import app.player2.showConnectionLimit
import app.player2.showSessionEnded
import auth.connection.AuthLost
import auth.connection.ConnectionLimit
import auth.connection.Revoked
import auth.connection.Suspended
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ErrorActionTask(
    @JvmField val kind: Int,
    @JvmField val result: Any?,
    @JvmField val viewModel: PlayerViewModel2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val outcome = (result as? ErrorAction)?.outcome) {
            is ConnectionLimit -> viewModel.showConnectionLimit(outcome.info)
            is Revoked -> viewModel.showSessionEnded(outcome.info)
            is Suspended -> viewModel.showAccountStatus(outcome.info)
            is AuthLost -> viewModel.showAuthRequired()
            else -> viewModel.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    isBuffering = false,
                    error = "The stream could not be restarted. Try another source.",
                )
            }
        }
    }
}
