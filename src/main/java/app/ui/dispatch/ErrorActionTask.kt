/*
 * Carries out what the player's error handler decided for a refused stream (kind 22, launched by
 * PlayerEventListener): an ErrorAction shows the backend's typed outcome on its own screen
 * (connection limit, session ended, account status, sign-in), and a RestartStream that could not
 * restart (too many restarts, or no URL) shows that the session ended.
 */
package app.ui.dispatch

import app.player2.ErrorAction
import app.player2.PlayerViewModel2
import app.player2.RestartStream
import app.player2.showErrorMessage
import app.player2.showPlaybackError
import com.selvemex.tv.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ErrorActionTask(
    @JvmField val kind: Int,
    @JvmField val result: Any?,
    @JvmField val owner: PlayerViewModel2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val action = result) {
            is ErrorAction -> owner.showPlaybackError(action.outcome)
            RestartStream -> owner.showErrorMessage(owner.context.getString(R.string.player_error_session_ended))
            else -> Unit
        }
    }
}
