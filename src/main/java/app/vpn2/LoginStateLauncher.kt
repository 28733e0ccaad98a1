/*
 * Runs one of two suspending jobs for VpnViewModel. For kind 0, collectLatest on a StateFlow never
 * completes and restarts its handler on each new policy value.
 */
package app.vpn2

import app.coroutine.CoroutineSwitchLambda
import kotlinx.coroutines.flow.collectLatest

// Coroutine body for the view model: kind 0 collects the VPN policy, any other kind loads the default server.
class LoginStateLauncher(
    private val viewModel: VpnViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> viewModel.policy.collectLatest(CoroutineSwitchLambda(15, viewModel, null))
            else -> VpnViewModel.loadServer(viewModel)
        }
    }
}
