/*
 * Describes one configured ad spot: the slot, format and network that serve it, the source fields
 * for each network, and its pacing and audience limits. The nullable source fields are marked for
 * ADMOB, IMA and in-house use respectively.
 */
package com.alsario.tvv3.domain.model

/**
 * Plain value holder with no validation. Counts, seconds and priority are unchecked Ints, and
 * contentTypes may be empty.
 */
data class AdPlacement(
    val id: Long,
    val slot: AdSlot,
    val format: AdFormat,
    val network: AdNetwork,
    val adUnitId: String?,          // ADMOB
    val vastTagUrl: String?,        // via IMA
    val houseImageUrl: String?,     // intern vollbild
    val houseClickUrl: String?,     // intern klickurl
    val houseDurationSeconds: Int,  // intern zeit
    val triggerEveryN: Int,
    val firstTriggerAfterN: Int,    // wann der zählder anfängt a zählen
    val delaySeconds: Int,
    val minIntervalSeconds: Int,    // versucht abstand zwischen zwei spots laufen zu lassen
    val maxPerSession: Int,         // wie oft überhaupt in einem start
    val maxPerDay: Int,             // wie oft am tag
    val midRollIntervalSeconds: Int,
    val skippable: Boolean,         // kannstenachnerzeit überspringen
    val skipAfterSeconds: Int,
    val excludeKids: Boolean,       // in der kinderecke nicht
    val excludeAdult: Boolean,      // niemals pornos blenden
    val excludeLive: Boolean,       // nicht für live-tv
    val contentTypes: List<String>,
    val priority: Int,              // wie relevant
)
