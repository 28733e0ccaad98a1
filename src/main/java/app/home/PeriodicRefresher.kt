/*
 * Runs one long-lived job for a HomeViewModel, chosen by the integer variant given at
 * construction. Variant 0 loops forever, reloading catalogs that are due or stale at most every
 * five minutes. Variant 2 clears a cooldown flag after three seconds, and variant 5 loads the
 * current catalogs once. The other variants subscribe to repository, settings, preference,
 * dismissal, session and notification flows, passing each emission to a collector object bound to
 * the same view model. Most variants suspend until their flow ends or the coroutine is cancelled,
 * so each invoke needs its own coroutine.
 */
package app.home

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.common.ValueChangeCollector
import app.common.ViewModelSync
import app.core.ListUpdateHandler
import com.alsario.tvv3.data.local.PreferenceFlowSource
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class PeriodicRefresher(
    private val variant: Int,
    private val owner: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model launches it in: owner, a completion it does not keep, variant. */
    constructor(owner: HomeViewModel, completion: Continuation<*>?, variant: Int) : this(variant, owner)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                // Every five minutes, reload the catalogs that are due, at most once a minute.
                while (true) {
                    val homeViewModel = this.owner
                    // Skips this pass while a refresh is already running or there are no catalogs;
                    // otherwise it refreshes only when SyncGuard reports a refresh is due or some
                    // catalog keys were marked stale.
                    if (!homeViewModel.isLoadingCatalogs && homeViewModel.addons.isNotEmpty() && (SyncGuard.isRefreshDue(homeViewModel) || homeViewModel.retryKeys.isNotEmpty())) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Uses elapsedRealtime, so wall-clock changes don't affect the one-minute
                        // floor; e.g. a last refresh at 100000 ms and now 150000 ms gives 50000,
                        // which is below 60000, so the pass is skipped.
                        if (elapsedRealtime - homeViewModel.lastRefreshTime >= 60000L) {
                            val list = CatalogGridComposables.collectRefreshTargets(homeViewModel, homeViewModel.addons)
                            if (!list.isEmpty()) {
                                // The timestamp moves only when there is something to load, so an
                                // empty target list doesn't restart the one-minute window.
                                homeViewModel.lastRefreshTime = elapsedRealtime
                                // Every load in this batch is tagged with the new generation
                                // value.
                                val generation = homeViewModel.loadGeneration.incrementAndGet()
                                SyncGuard.resetCatalogState(homeViewModel)
                                homeViewModel.retryKeys.clear()
                                homeViewModel.loadedCatalogKeys.clear()
                                homeViewModel.isLoadingCatalogs = true
                                // The pending counter is set to the batch size before any load
                                // starts, so it already holds the full count when the loads run.
                                homeViewModel.pendingCatalogLoads.set(list.size)
                                for (pair in list) {
                                    CatalogGridComposables.loadCatalog(homeViewModel, pair.first, pair.second, generation, false)
                                }
                                // Launched without waiting, so the loop goes straight on to its
                                // delay.
                                homeViewModel.viewModelScope.launch(block = ViewModelSync(homeViewModel, true, null))
                            }
                        }
                    }
                    // The delay runs on every pass, whether or not a refresh happened, so checks
                    // are spaced 300000 ms apart.
                    delay(300000L)
                }
            }

            1 -> {
                val homeViewModel = this.owner
                val profileManager = homeViewModel.profileManager
                // The IntRef starts at the current revision and is handed to the collector, which
                // keeps it across emissions.
                val lastProfileId = Ref.IntRef()
                lastProfileId.element = profileManager.activeProfileId.value
                profileManager.activeProfileId.collect(ValueChangeCollector(lastProfileId, homeViewModel, 11))
            }

            2 -> {
                delay(3000L)
                // Runs once; the flag is cleared only after the three-second delay.
                owner.initialized = false
            }

            3 -> {
                val homeViewModel = this.owner
                // distinctUntilChanged drops consecutive equal history emissions, so the collector
                // runs only when the value changes.
                val flow = homeViewModel.watchedItemsPreferences.watchedItems.distinctUntilChanged()
                flow.collect(MultiFlowCollector(homeViewModel, 0))
            }

            4 -> {
                val homeViewModel = this.owner
                // the active profile's TMDB settings, following a profile switch
                val tmdbSettings = homeViewModel.profileManager.activeProfileId.flatMapLatest { homeViewModel.tmdbSettingsDataStore.store(it).data }
                // Preference changes pass through this transform inside PreferenceFlowSource
                // before they reach the collector.
                val transform = PreferenceTransform(3, 0, null)
                val source = PreferenceFlowSource<Any?>(tmdbSettings, transform)
                source.collect(MultiFlowCollector(homeViewModel, 1))
            }

            5 -> {
                val homeViewModel = this.owner
                val list = homeViewModel.addons
                // Runs once and returns after loading every current catalog with the flag set to
                // true.
                CatalogGridComposables.loadCatalogs(homeViewModel, list, true)
            }

            6 -> {
                val homeViewModel = this.owner
                val flow = homeViewModel.profileManager.activeProfile
                // collectLatest cancels a handler still running for an older emission when a new
                // one arrives, so only the newest value finishes processing; the variants below
                // follow the same rule.
                flow.collectLatest(HomeStateUpdater(homeViewModel, null, 0))
            }

            7 -> {
                val homeViewModel = this.owner
                // the addons again on each change of the stored catalog order or switched-off catalogs
                val store = homeViewModel.layoutPreferenceDataStore
                val flow = combine(homeViewModel.addonRepository.installedAddons(), store.catalogOrder, store.disabledCatalogKeys) { addons, _, _ -> addons }
                flow.collectLatest(HomeSettingsUpdater(homeViewModel, null, 1))
            }

            8 -> {
                val homeViewModel = this.owner
                val flow = homeViewModel.watchProgressRepository.progressFlow()
                flow.collectLatest(HomeStateUpdater(homeViewModel, null, 1))
            }

            9 -> {
                val homeViewModel = this.owner
                val flow = homeViewModel.nextUpDismissals.dismissedKeys.distinctUntilChanged()
                flow.collectLatest(HomeStateUpdater(homeViewModel, null, 2))
            }

            10 -> {
                val homeViewModel = this.owner
                val flow = homeViewModel.watchProgressRepository.alsaRioAuthStore.localRepository.distinctUntilChanged()
                flow.collectLatest(HomeSettingsUpdater(homeViewModel, null, 2))
            }

            11 -> {
                val homeViewModel = this.owner
                val flow = homeViewModel.authSessionNoticeDataStore.store.distinctUntilChanged()
                flow.collectLatest(HomeStateUpdater(homeViewModel, null, 3))
            }

            else -> {
                // Any variant other than 0 to 11 collects list updates.
                val homeViewModel = this.owner
                val flow = homeViewModel.libraryRepository.libraryFlow.distinctUntilChanged()
                flow.collectLatest(ListUpdateHandler(1, homeViewModel, null))
            }
        }
    }
}
