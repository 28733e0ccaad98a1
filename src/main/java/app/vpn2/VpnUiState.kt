/*
 * An immutable snapshot of the VPN settings screen. It holds the VPN and WireGuard switches, the
 * server list and selection, the credentials, and the live connection states that the settings
 * rows read. equals, hashCode and toString are written out field by field over all thirteen
 * properties in declaration order, so all three must change together when a property is added or
 * removed.
 */
package app.vpn2

import com.alsario.tvv3.domain.model.VpnServer
import app.vpn.VpnConnectionState
import app.session.WireGuardState

/**
 * State of the VPN settings screen.
 */
data class VpnUiState(
    val enabled: Boolean,
    val mandatory: Boolean,
    val servers: List<VpnServer>,
    val selectedServer: VpnServer?,
    val username: String,
    val password: String,
    val credentialsEditable: Boolean,
    val connectionState: VpnConnectionState,
    val isDownloading: Boolean = false,
    val errorMessage: String? = null,
    val wireguardEnabled: Boolean,
    val wireguardState: WireGuardState,
    val wireguardManagedByServer: Boolean,
) {
    /**
     * Compares every property, so two snapshots differing only in a credential or an error message
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnUiState) return false
        if (enabled != other.enabled) return false
        if (mandatory != other.mandatory) return false
        if (!servers.equals(other.servers)) return false
        // selectedServer may be null, and != handles null on either side.
        if (selectedServer != other.selectedServer) return false
        if (!username.equals(other.username)) return false
        if (!password.equals(other.password)) return false
        if (credentialsEditable != other.credentialsEditable) return false
        if (!connectionState.equals(other.connectionState)) return false
        if (isDownloading != other.isDownloading) return false
        // errorMessage is nullable, and Kotlin's nullable equals treats two nulls as equal and
        // null against text as unequal.
        if (!errorMessage.equals(other.errorMessage)) return false
        if (wireguardEnabled != other.wireguardEnabled) return false
        if (!wireguardState.equals(other.wireguardState)) return false
        if (wireguardManagedByServer != other.wireguardManagedByServer) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal snapshots always hash equally. Each step multiplies
     * by 31 and lets Int overflow wrap.
     */
    override fun hashCode(): Int {
        // Example: enabled true gives 1231, and mandatory false then gives 1231 * 31 + 1237 =
        // 39398.
        var result = enabled.hashCode()
        result = result * 31 + mandatory.hashCode()
        result = result * 31 + servers.hashCode()
        // A null server or error message adds 0 at its step.
        result = result * 31 + (selectedServer?.hashCode() ?: 0)
        result = result * 31 + username.hashCode()
        result = result * 31 + password.hashCode()
        result = result * 31 + credentialsEditable.hashCode()
        result = result * 31 + connectionState.hashCode()
        result = result * 31 + isDownloading.hashCode()
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        result = result * 31 + wireguardEnabled.hashCode()
        result = result * 31 + wireguardState.hashCode()
        result = result * 31 + wireguardManagedByServer.hashCode()
        return result
    }

    override fun toString(): String {
        // Writes each property in declaration order, with string fields appended as-is.
        return "VpnUiState(" +
            "enabled=" + "$enabled" +
            ", mandatory=" + "$mandatory" +
            ", servers=" + "$servers" +
            ", selectedServer=" + "$selectedServer" +
            ", username=" + username +
            ", password=" + password +
            ", credentialsEditable=" + "$credentialsEditable" +
            ", connectionState=" + "$connectionState" +
            ", isDownloading=" + "$isDownloading" +
            ", errorMessage=" + errorMessage +
            ", wireguardEnabled=" + "$wireguardEnabled" +
            ", wireguardState=" + "$wireguardState" +
            ", wireguardManagedByServer=" + "$wireguardManagedByServer" +
            ")"
    }
}
