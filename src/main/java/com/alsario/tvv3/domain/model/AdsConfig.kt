package com.alsario.tvv3.domain.model

/**
 * Top-level ad configuration. The `placements` list is the flat set of
 * units the client picks from at display time via [placementsFor].
 */
data class AdsConfig(
    val enabled: Boolean = false,
    val globalMinIntervalSeconds: Int = 0,
    val globalMaxPerSession: Int = 0,
    val globalMaxPerDay: Int = 0,
    val admobAppId: String? = null,
    val admobTestMode: Boolean = true,
    val placements: List<AdPlacement> = emptyList(),
) {
    /**
     * Returns every placement configured for [slot], highest priority
     * first.
     */
    fun placementsFor(slot: AdSlot): List<AdPlacement> =
        placements
            .filter { it.slot == slot }
            .sortedByDescending { it.priority }
}
