/*
 * Describes a playback-limit notice: allowed count, holders, and stop-attempt status.
 */
package app.player2

data class PlaybackLimitNotice(
    val allowed: Int?,
    val canStop: Boolean,
    val holders: List<Any?>,
    val stoppingLeaseId: Long?,
    val stopFailed: Boolean,
)
