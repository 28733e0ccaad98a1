/*
 * One VPN profile offered by the backend: its config id, name, credential mode, whether it is the
 * default and where its config file is downloaded from.
 */
package com.alsario.tvv3.domain.model

data class VpnServer(
    val configId: String,
    val name: String,
    val credentialMode: String,
    val isDefault: Boolean = false,
    val downloadUrl: String
)
