/*
 * What the account's subscription tier allows: profile limit, offline downloads and personal
 * channel lists. Only tier is required; absent flags mean the feature is off.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTierEntitlementsDto(
    @Json(name = "tier") val tier: String,
    @Json(name = "max_profiles") val maxProfiles: Int = 1,
    @Json(name = "offline_downloads_enabled") val offlineDownloadsEnabled: Boolean = false,
    @Json(name = "personal_channel_lists_enabled") val personalChannelListsEnabled: Boolean = false,
)
