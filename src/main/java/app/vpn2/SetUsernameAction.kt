/*
 * Action carrying the username text entered for VPN login.
 */
package app.vpn2

data class SetUsername(val username: String) : VpnAction()
