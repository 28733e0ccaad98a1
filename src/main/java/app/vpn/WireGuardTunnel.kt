/*
 * The one tunnel VpnTunnelManager brings up and down through the WireGuard backend; it keeps the
 * last state the backend reported.
 */
package app.vpn

import com.wireguard.android.backend.Tunnel

class WireGuardTunnel : Tunnel {
    @Volatile
    var state: Tunnel.State = Tunnel.State.DOWN
        private set

    override fun getName(): String = "wg0"

    override fun onStateChange(newState: Tunnel.State) {
        state = newState
    }
}
