/*
 * Holds stored VPN settings as an immutable value, where no server may be selected.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.VpnPolicy

data class VpnLocalSettings(
    val policy: VpnPolicy,
    val selectedServerId: String?,
    val savedUsername: String,
    val savedPassword: String
)
