/*
 * Collects catalog row states for one addon catalog and drops every emission whose version no
 * longer matches lastRequestTime. A success stores the row under rowsLock and clears the row's
 * pending and retry entries. An error marks the row pending, logs it, and relaunches
 * CatalogLoadCoroutine up to three times. In both cases the first emission updates requestCounter
 * once, a zero count clears firstLoad, and startSync runs.
 */
package app.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.error.CatalogEventNone
import app.error.CatalogState
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.CatalogRow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CatalogRowCollector(
    val version: Long,
    val viewModel: HomeViewModel,
    val addon: Addon,
    val catalogDescriptor: CatalogDescriptor,
    val firstEmission: Ref.BooleanRef
) : FlowCollector<CatalogState<CatalogRow>> {
    override suspend fun emit(value: CatalogState<CatalogRow>) {
        // Results of an outdated load are ignored.
        if (this.version == this.viewModel.lastRequestTime.get()) {
            when (value) {
                is CatalogSuccess<*> -> {
                    // Both branches build the key the same way, so a success clears exactly the
                    // pending and retry entries that an earlier failure added.
                    val catalogRowKey: String =
                        CatalogHelper.rowKey(
                            this.viewModel,
                            addon.id,
                            catalogDescriptor.apiType,
                            catalogDescriptor.id
                        )
                    // Removing the retry count means a row that recovers gets three fresh retries
                    // if it fails again later.
                    this.viewModel.pendingRowKeys.remove(catalogRowKey)
                    this.viewModel.rowPageCounts.remove(catalogRowKey)
                    val viewModel: HomeViewModel = this.viewModel
                    val row: CatalogRow = value.data
                    // put returns the row it replaced, or null on the first load, and onRowLoaded
                    // receives that alongside the new row. Doing both under rowsLock keeps the map
                    // and the callback consistent for other holders of the lock.
                    synchronized(viewModel.rowsLock) {
                        CatalogHelper.onRowLoaded(
                            viewModel,
                            catalogRowKey,
                            viewModel.catalogRowsById.put(catalogRowKey, row),
                            row
                        )
                    }
                    // The flow can emit several times, but the flag lets requestCounter change
                    // only on the first emission.
                    if (!this.firstEmission.element) {
                        this.viewModel.requestCounter.updateAndGet(RequestCounterOperator(1))
                        this.firstEmission.element = true
                    }
                    // Once the counter reads zero, the initial load is treated as finished.
                    if (this.viewModel.requestCounter.get() == 0) {
                        this.viewModel.firstLoad = false
                    }
                    this.viewModel.startSync()
                }

                is ApiError -> {
                    if (!this.firstEmission.element) {
                        this.viewModel.requestCounter.updateAndGet(RequestCounterOperator(2))
                        this.firstEmission.element = true
                    }
                    val rowKey: String =
                        CatalogHelper.rowKey(
                            this.viewModel,
                            this.addon.id,
                            this.catalogDescriptor.apiType,
                            this.catalogDescriptor.id
                        )
                    this.viewModel.pendingRowKeys.add(rowKey)
                    Log.w(
                        "HomeViewModel",
                        "Home catalog failed addonId=" + this.addon.id + " type=" + this.catalogDescriptor.apiType + " catalogId=" + this.catalogDescriptor.id + " code=" + value.code + " message=" + value.message
                    )
                    if (this.viewModel.requestCounter.get() == 0) {
                        this.viewModel.firstLoad = false
                    }
                    this.viewModel.startSync()
                    // Failed rows are retried up to three times.
                    val retryCount: Int = this.viewModel.rowPageCounts.getOrDefault(rowKey, 0)
                    if (retryCount < 3) {
                        this.viewModel.rowPageCounts[rowKey] = retryCount + 1
                        // The launched job is registered through trackJob, and it carries the same
                        // version, so its results pass the check at the top.
                        CatalogHelper.trackJob(
                            this.viewModel,
                            this.viewModel.viewModelScope.launch(
                                block = CatalogLoadCoroutine(
                                    retryCount,
                                    this.version,
                                    this.viewModel,
                                    rowKey,
                                    this.addon,
                                    this.catalogDescriptor,
                                    null
                                )
                            )
                        )
                    }
                }

                // A CatalogEventNone state changes nothing.
                CatalogEventNone -> Unit
            }
        }
    }
}
