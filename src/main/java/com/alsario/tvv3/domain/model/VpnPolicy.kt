/*
 * The backend's VPN rules: whether VPN and WireGuard are on, whether a VPN is mandatory, and the
 * offered profiles.
 */
package com.alsario.tvv3.domain.model

data class VpnPolicy(
    val vpnEnabled: Boolean = false,
    val wireGuardEnabled: Boolean = false,
    val profiles: List<VpnServer> = emptyList(),
    val mandatoryEnforcement: Boolean = false
)
