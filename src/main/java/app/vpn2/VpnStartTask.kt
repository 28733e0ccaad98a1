/*
 * The coroutine the VPN notice dialog's confirm action launches in the view model's scope
 * (CallbackAction kind 22): once the notice is acknowledged, the connection starts as a connect
 * action does. Kind 1 is the only kind callers give.
 */
package app.vpn2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class VpnStartTask(
    private val viewModel: VpnViewModel2,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleAction(ConnectAction)
    }
}
