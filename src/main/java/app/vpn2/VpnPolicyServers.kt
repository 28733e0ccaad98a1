/*
 * The server a VPN policy connects to when the user has picked none: the profile the backend marks
 * as default, else the first profile offered.
 */
package app.vpn2

import com.alsario.tvv3.domain.model.VpnPolicy
import com.alsario.tvv3.domain.model.VpnServer

val VpnPolicy.defaultServer: VpnServer?
    get() = profiles.firstOrNull { it.isDefault } ?: profiles.firstOrNull()
