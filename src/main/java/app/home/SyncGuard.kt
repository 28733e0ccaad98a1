/*
 * When the home view model's periodic catalog refresh is due (five minutes after the last one, or
 * a visible catalog still has no row), and the reset of the load marks before a refresh batch.
 */
package app.home

import android.os.SystemClock

object SyncGuard {

    fun isRefreshDue(viewModel: HomeViewModel2): Boolean =
        SystemClock.elapsedRealtime() - viewModel.lastRefreshTime >= 300000L ||
            viewModel.visibleCatalogKeys.any { key -> viewModel.findRow(key) == null }

    fun resetCatalogState(viewModel: HomeViewModel2) {
        viewModel.requestedCatalogKeys.clear()
    }
}
