/*
 * Action carrying the password text entered for VPN login.
 */
package app.vpn2

data class SetPassword(val password: String) : VpnAction()
