/*
 * Bundles the continue-watching inputs: item lists, next-up seeds, a day cap, dismissed next-up
 * entries and a watched-items version.
 */
package app.home

internal data class ContinueWatchingSettingsSnapshot(
    val items: List<Any>,
    val apiInProgressItems: List<Any>,
    val nextUpSeeds: List<Any>,
    val daysCap: Int,
    val dismissedNextUp: Set<Any>,
    val showUnairedNextUp: Boolean,
    val watchedItemsVersion: Int
)
