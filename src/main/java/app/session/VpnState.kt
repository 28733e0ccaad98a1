/*
 * Lifecycle of the WireGuard tunnel that VpnTunnelManager publishes: Idle with no tunnel,
 * Connecting while a config is provisioned or waits on consent, Connected once the tunnel is up,
 * and Error with the step that failed.
 */
package app.session

sealed interface VpnState {
    data object Idle : VpnState
    data object Connecting : VpnState
    data object Connected : VpnState
    data class Error(val reason: VpnErrorReason) : VpnState
}

/** The step at which bringing the tunnel up failed. */
enum class VpnErrorReason {
    ProvisionFailed,
    ConfigRejected,
    ConsentDenied,
    TunnelFailed,
}
