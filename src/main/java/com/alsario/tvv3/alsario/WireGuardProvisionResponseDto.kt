/*
 * Provisioning result. peer_id, assigned_ip and client_config are required, server_generated_key
 * defaults to false, and the server key, endpoint and DNS strings default to null when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WireGuardProvisionResponseDto(
    @Json(name = "peer_id") val peerId: Long,
    @Json(name = "assigned_ip") val assignedIp: String,
    @Json(name = "client_config") val clientConfig: String,
    @Json(name = "server_generated_key") val serverGeneratedKey: Boolean = false,
    @Json(name = "server_public_key") val serverPublicKey: String? = null,
    @Json(name = "endpoint") val endpoint: String? = null,
    @Json(name = "dns_servers") val dnsServers: String? = null,
)
