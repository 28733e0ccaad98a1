/*
 * Holds the branding, app-security, VPN and stream-routing settings that Moshi decodes from
 * snake_case JSON keys into AlsaRioUiConfigDto through a generated adapter.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON keep these defaults: the root, hooking, tamper and debugger blocks
 * start on, the other flags start off, vpnEnforcement is "optional" and vpnConfigs is empty.
 * streamUrlRewrites and dnsPinRules default to null, so a missing key can be told apart from an
 * empty list. The generated adapter rejects an explicit JSON null for a non-null property.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioUiConfigDto(
    @Json(name = "brand_name") val brandName: String? = null,
    @Json(name = "android_tv_app_name") val androidTvAppName: String? = null,
    @Json(name = "brand_logo_url") val brandLogoUrl: String? = null,
    @Json(name = "brand_splash_logo_url") val brandSplashLogoUrl: String? = null,
    @Json(name = "android_tv_logo_url") val androidTvLogoUrl: String? = null,
    @Json(name = "android_tv_splash_logo_url") val androidTvSplashLogoUrl: String? = null,
    @Json(name = "brand_splash_background") val brandSplashBackground: String? = null,
    @Json(name = "android_tv_splash_background") val androidTvSplashBackground: String? = null,
    @Json(name = "app_security_block_root") val appSecurityBlockRoot: Boolean = true,
    @Json(name = "app_security_block_hooking") val appSecurityBlockHooking: Boolean = true,
    @Json(name = "app_security_block_tamper") val appSecurityBlockTamper: Boolean = true,
    @Json(name = "app_security_block_debugger") val appSecurityBlockDebugger: Boolean = true,
    @Json(name = "app_security_block_unofficial_installation") val appSecurityBlockUnofficialInstallation: Boolean = false,
    @Json(name = "domestic_enabled") val domesticEnabled: Boolean = false,
    @Json(name = "vpn_enabled") val vpnEnabled: Boolean = false,
    @Json(name = "wireguard_enabled") val wireguardEnabled: Boolean = false,
    @Json(name = "vpn_enforcement") val vpnEnforcement: String = "optional",
    @Json(name = "vpn_configs") val vpnConfigs: List<VpnConfigDto> = emptyList(),
    @Json(name = "stream_url_rewrites") val streamUrlRewrites: List<StreamUrlRewriteRuleDto>? = null,
    @Json(name = "dns_pin_rules") val dnsPinRules: List<DnsPinRuleDto>? = null,
)
