/*
 * Action naming the VPN server to select by its string id.
 */
package app.vpn2

data class SelectServer(val serverId: String) : VpnAction()
