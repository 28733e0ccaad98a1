/*
 * Refreshes branding; only generation zero loads the cached branding before the refresh.
 */
package app.account

private suspend fun prefetchHome(
    owner: BrandingRepository,
    generation: Int
) {
    when (generation) {
        0 -> {
            owner.loadCachedBranding()
            owner.refreshBranding()
        }
        else -> {
            owner.refreshBranding()
        }
    }
}
