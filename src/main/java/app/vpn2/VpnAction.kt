/*
 * What the VPN screen asks its view model to do: connect, disconnect, pick a server, or edit the
 * username or password. The editing actions are declared in their own files.
 */
package app.vpn2

sealed class VpnAction {
    companion object {
        /** The action that starts the VPN connection, under the name the VPN gate sends it by. */
        val Start: VpnAction get() = ConnectAction
    }
}

data object ConnectAction : VpnAction()

data object DisconnectAction : VpnAction()

/** The names the view model and the field handler give the editing actions. */
typealias SelectServerAction = SelectServer
typealias SetUsernameAction = SetUsername
typealias SetPasswordAction = SetPassword
