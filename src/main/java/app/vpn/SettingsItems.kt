/*
 * The status callback VpnServiceManager registers with the OpenVPN service: each OpenVPN state
 * name is turned into the manager's connection state. CONNECTED is Connected; NOPROCESS and
 * EXITING (no tunnel running) are Disconnected; AUTH_FAILED is an Error with the service's message;
 * every other state (connecting, waiting, authenticating, reconnecting …) is Connecting.
 */
package app.vpn

import de.blinkt.openvpn.api.IOpenVPNStatusCallback

class SettingsItems(private val manager: VpnServiceManager) : IOpenVPNStatusCallback.Stub() {
    override fun newStatus(uuid: String?, state: String?, message: String?, level: String?) {
        manager.stateFlow.value = when (state) {
            "CONNECTED" -> Connected
            "NOPROCESS", "EXITING" -> Disconnected
            "AUTH_FAILED" -> Error(message.orEmpty())
            else -> Connecting
        }
    }
}
