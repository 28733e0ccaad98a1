/*
 * The names the VPN settings screen gives the tunnel states of VpnTunnelManager: the same
 * VpnState, where Disconnected is its Idle.
 */
package app.session

typealias WireGuardState = VpnState
typealias WireGuardConnected = VpnState.Connected
typealias WireGuardConnecting = VpnState.Connecting
typealias WireGuardDisconnected = VpnState.Idle
typealias WireGuardError = VpnState.Error
