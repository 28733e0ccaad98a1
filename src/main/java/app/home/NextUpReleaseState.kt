/*
 * Sort and release timestamps for a next-up entry, plus two release flags.
 */
package app.home

data class NextUpReleaseState(
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isReleaseAlert: Boolean,
    val isNewSeasonRelease: Boolean
)
