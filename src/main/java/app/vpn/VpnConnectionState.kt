/*
 * Connection state of the OpenVPN service that VpnServiceManager publishes: Disconnected,
 * Connecting, Connected, NotInstalled when the OpenVPN app is missing, and Error with a message
 * (VpnError.kt).
 */
package app.vpn

sealed interface VpnConnectionState

/** The name VpnServiceManager and Error give the state type. */
typealias UpdatePreferences = VpnConnectionState

data object Disconnected : VpnConnectionState {
    /** Why the connection ended; the service reports none. */
    val reason: String? get() = null
}

data object Connecting : VpnConnectionState

data object Connected : VpnConnectionState

data object NotInstalled : VpnConnectionState
