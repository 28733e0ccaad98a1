package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Secure-session policy for the account. Every flag defaults to off except trailers_direct.
@JsonClass(generateAdapter = true)
data class SecureSessionPolicyDto(
    @Json(name = "secure_session_required") val secureSessionRequired: Boolean = false,
    @Json(name = "wireguard_enabled") val wireguardEnabled: Boolean = false,
    @Json(name = "closed_network") val closedNetwork: Boolean = false,
    @Json(name = "auto_connect") val autoConnect: Boolean = false,
    @Json(name = "drop_on_background") val dropOnBackground: Boolean = false,
    @Json(name = "inactivity_minutes") val inactivityMinutes: Int = 0,
    @Json(name = "heartbeat_interval_seconds") val heartbeatIntervalSeconds: Long = 60L,
    @Json(name = "grace_seconds") val graceSeconds: Long = 180L,
    @Json(name = "server_proxies") val serverProxies: Boolean = false,
    @Json(name = "proxy_hosts") val proxyHosts: List<String> = emptyList(),
    @Json(name = "speedtest_via_server") val speedtestViaServer: Boolean = false,
    // Default true, unlike the other flags.
    @Json(name = "trailers_direct") val trailersDirect: Boolean = true,
)
