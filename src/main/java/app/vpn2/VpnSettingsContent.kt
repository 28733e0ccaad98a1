/*
 * Builds the two VPN settings rows from a shared state holder. Kind 0 shows the WireGuard tunnel
 * as a navigation item, and any other kind shows the VPN connection as a switch. Each invocation
 * reads the current VpnUiState from state.value and picks a status string by a fixed order of
 * precedence. Each row reuses the callback returned by composer.R and makes and stores a new one
 * through composer.o0 only when its inputs change. Which row gets built is fixed at construction
 * by argument order alone.
 */
package app.vpn2

import app.detail.CatalogRowFactory
import app.slots.d1_2
import app.slots.u_2
import com.selvemex.tv.R
import app.vpn.VpnStateConnected
import app.vpn.VpnStateConnecting
import app.vpn.VpnStateError
import app.player2.CallbackAction
import app.session.WireGuardConnected
import app.session.WireGuardConnecting
import app.session.WireGuardDisconnected
import app.session.WireGuardError
import app.settings2.SettingsComposablesKt

/**
 * Settings rows of the VPN screen; [kind] 0 is the WireGuard tunnel row, otherwise the VPN connect switch.
 */
class VpnSettingsContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 for the WireGuard row and 1 for the connect switch; only the constructor's argument order
     * sets it.
     */
    val kind: Int
    val state: d1_2<Any?>
    val viewModel: VpnViewModel

    /**
     * The (state, viewModel) order gives kind 1, and the swapped order gives kind 0, so reordering
     * the arguments at a call site changes the row.
     */
    constructor(state: d1_2<Any?>, viewModel: VpnViewModel) {
        kind = 1
        this.state = state
        this.viewModel = viewModel
    }

    constructor(viewModel: VpnViewModel, state: d1_2<Any?>) {
        kind = 0
        this.viewModel = viewModel
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as u_2
                val flags = p3 as Int
                // The row is built only when composer.U returns true for these two values;
                // otherwise only composer.X runs. Example: flags 16 gives 0 and false, and flags
                // 17 gives 1 and true.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val title = sb.f_2.z(R.string.vpn_wireguard_tunnel_title, composer)
                    val status: String
                    // Server management takes precedence: in that case wireguardState is not read
                    // for the status text.
                    if ((state.value as VpnUiState).wireguardManagedByServer) {
                        // Every d0 here is closed by exactly one p(false) on each path, including
                        // before the throw. The outer pair opened for the non-managed case closes
                        // after the inner chain.
                        composer.d0(1819508316)
                        status = sb.f_2.z(R.string.vpn_wireguard_managed_by_server, composer)
                        composer.p(false)
                    } else {
                        composer.d0(1819638516)
                        val wireguardState = (state.value as VpnUiState).wireguardState
                        if (wireguardState is WireGuardConnected) {
                            composer.d0(1582720832)
                            status = sb.f_2.z(R.string.vpn_status_connected, composer)
                            composer.p(false)
                        } else if (wireguardState is WireGuardConnecting) {
                            composer.d0(1582724097)
                            status = sb.f_2.z(R.string.vpn_status_connecting, composer)
                            composer.p(false)
                        } else if (wireguardState is WireGuardDisconnected) {
                            composer.d0(1582727203)
                            status = sb.f_2.z(R.string.vpn_status_disconnected, composer)
                            composer.p(false)
                        } else {
                            // Any WireGuardState subtype other than the four handled here ends in
                            // NoWhenBranchMatchedException.
                            if (wireguardState !is WireGuardError) {
                                composer.d0(1582718670)
                                composer.p(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.d0(1582730428)
                            status = sb.f_2.z(R.string.vpn_status_error, composer)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    val changed = composer.h(viewModel)
                    var onClick = composer.R()
                    // A new callback is made when composer.h reports viewModel as changed or the
                    // stored value is b1.o_2.a.
                    if (changed || onClick === b1.o_2.a) {
                        onClick = CatalogRowFactory(28, viewModel)
                        composer.o0(onClick)
                    }
                    // The enabled argument is false when the tunnel is managed by the server or is
                    // currently connecting.
                    SettingsComposablesKt.SettingsNavigationItem(
                        title, status, null, onClick as () -> Unit, null, null,
                        !(state.value as VpnUiState).wireguardManagedByServer &&
                            (state.value as VpnUiState).wireguardState !is WireGuardConnecting,
                        null, composer, 0, 180
                    )
                } else {
                    composer.X()
                }
            }
            else -> {
                val composer = p2 as u_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val title = sb.f_2.z(R.string.vpn_connect_title, composer)
                    val connectionState = (state.value as VpnUiState).connectionState
                    val status: String
                    // Downloading overrides the connection state; after that come connected,
                    // connecting, error and finally disconnected as the catch-all.
                    if ((state.value as VpnUiState).isDownloading) {
                        composer.d0(-616931530)
                        status = sb.f_2.z(R.string.vpn_downloading_config, composer)
                        composer.p(false)
                    } else if (connectionState is VpnStateConnected) {
                        composer.d0(-616928876)
                        status = sb.f_2.z(R.string.vpn_status_connected, composer)
                        composer.p(false)
                    } else if (connectionState is VpnStateConnecting) {
                        composer.d0(-616926251)
                        status = sb.f_2.z(R.string.vpn_status_connecting, composer)
                        composer.p(false)
                    } else if (connectionState is VpnStateError) {
                        composer.d0(-616923606)
                        composer.p(false)
                        // Error status shows the state's own message instead of a string resource.
                        status = connectionState.message
                    } else {
                        composer.d0(-616923049)
                        status = sb.f_2.z(R.string.vpn_status_disconnected, composer)
                        composer.p(false)
                    }
                    // Example: mandatory true while disconnected gives checked true and enabled
                    // false, with the status still reading disconnected.
                    val checked = (state.value as VpnUiState).mandatory ||
                        (state.value as VpnUiState).connectionState is VpnStateConnected ||
                        (state.value as VpnUiState).connectionState is VpnStateConnecting
                    val enabled = !(state.value as VpnUiState).mandatory
                    // Uses the non-short-circuit or, so composer.f and composer.h are both called
                    // on every pass.
                    val changed = composer.f(state) or composer.h(viewModel)
                    var onToggle = composer.R()
                    if (changed || onToggle === b1.o_2.a) {
                        // The toggle callback captures both viewModel and the state holder.
                        onToggle = CallbackAction(viewModel, state, 23)
                        composer.o0(onToggle)
                    }
                    SettingsComposablesKt.SettingsSwitchItem(
                        title, status, checked, onToggle as () -> Unit, null, null, enabled, composer, 0, 48
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
