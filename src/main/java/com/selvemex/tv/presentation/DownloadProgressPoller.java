/*
 * Mirrors the status of one DownloadManager download into MainViewModel's UI state. Each call to
 * run queries the download once, and while the download is pending, running or paused, run posts
 * itself back onto the view model's progressHandler. The view model owns all the shared state:
 * currentDownloadId picks the download, with -1 meaning none, and _uiState is replaced through
 * read-copy-retry loops. When the download succeeds, the poller asks UpdateManager to open the
 * installer and records whether that worked. On success or failure it calls stopProgressTracking
 * and does not repost itself.
 */
package com.selvemex.tv.presentation;

import android.app.DownloadManager;
import android.database.Cursor;

import app.runner.DispatchRunnable;
import updates.UpdateManager;

import com.selvemex.tv.core.utils.AppLogger;
import com.selvemex.tv.presentation.update.UpdateDownloadPhase;

// Polls the DownloadManager for the current update download and mirrors its status into the UI state.
public final class DownloadProgressPoller implements Runnable {
    /**
     * Supplies the download id, the UI state flow and the handler used for rescheduling; run reads
     * the id afresh on every call.
     */
    public final MainViewModel viewModel;
    public final DownloadManager downloadManager;

    public DownloadProgressPoller(MainViewModel viewModel, DownloadManager downloadManager) {
        this.viewModel = viewModel;
        this.downloadManager = downloadManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainViewModel model = this.viewModel;
        // -1 marks that no download is tracked, so tracking stops before any query is made.
        if (model.currentDownloadId == -1) {
            model.stopProgressTracking();
            return;
        }
        // The query filters by the single tracked id, so at most one row is expected; with no row,
        // nothing is rescheduled and polling ends once the cursor is closed.
        Cursor cursor = this.downloadManager.query(new DownloadManager.Query().setFilterById(model.currentDownloadId));
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex("status");
            int bytesIndex = cursor.getColumnIndex("bytes_so_far");
            int totalIndex = cursor.getColumnIndex("total_size");
            int status = cursor.getInt(statusIndex);
            long bytesSoFar = cursor.getLong(bytesIndex);
            long totalBytes = cursor.getLong(totalIndex);
            // Status values follow DownloadManager: 1 pending, 2 running, 4 paused, 8 successful,
            // 16 failed; any other value falls through without rescheduling.
            switch (status) {
                case 1: {
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    // Rereads the current state and retries until the update call accepts the
                    // copy, so a concurrent change is not lost. By Kotlin's copy$default mask
                    // convention, 31 keeps the first five fields and replaces only the phase, here
                    // PREPARING.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, MainUiState.copy$default((MainUiState) value, false, false, null, false, 0, UpdateDownloadPhase.PREPARING, 31)));
                    // Pending downloads are checked again every 500 ms.
                    model.progressHandler.postDelayed(this, 500L);
                    break;
                }
                case 2: {
                    UpdateDownloadPhase phase = model.currentRunningPhase(bytesSoFar);
                    // The percentage is computed in long before the call with bounds 1 and 99, so
                    // large files do not overflow; for example, 250 of 1000 bytes gives 25. An
                    // unknown or zero total size yields 0.
                    int progress = totalBytes > 0 ? android.support.v4.media.session.b_2.l((int) ((100 * bytesSoFar) / totalBytes), 1, 99) : 0;
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    // Mask 15 keeps the first four fields and replaces progress and phase.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, MainUiState.copy$default((MainUiState) value, false, false, null, false, progress, phase, 15)));
                    model.progressHandler.postDelayed(this, 500L);
                    break;
                }
                // A paused download resets progress to 0 with STALLED and uses the slower 1000 ms
                // interval.
                case 4: {
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, MainUiState.copy$default((MainUiState) value, false, false, null, false, 0, UpdateDownloadPhase.STALLED, 31)));
                    model.progressHandler.postDelayed(this, 1000L);
                    break;
                }
                case 8: {
                    AppLogger.info(this, "APK download completed; requesting installer for ID: " + model.currentDownloadId);
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, MainUiState.copy$default((MainUiState) value, false, false, null, false, 100, UpdateDownloadPhase.OPENING_INSTALLER, 15)));
                    UpdateManager updateManager = model.updateManager;
                    long downloadId = model.currentDownloadId;
                    // The installer is opened only after the state shows OPENING_INSTALLER at 100
                    // percent; the boolean result chooses the next phase.
                    boolean installerOpened = UpdateManager.Companion.openInstaller(updateManager.context, downloadId);
                    kotlinx.coroutines.flow.g_2 installStateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object installValue;
                    // Mask 23 keeps progress at 100, sets the fourth field to installerOpened, and
                    // sets the phase to WAITING_FOR_CONFIRMATION or FAILED.
                    do {
                        installValue = installStateFlow.getValue();
                    } while (!installStateFlow.i(installValue, MainUiState.copy$default((MainUiState) installValue, false, false, null, installerOpened, 0, installerOpened ? UpdateDownloadPhase.WAITING_FOR_CONFIRMATION : UpdateDownloadPhase.FAILED, 23)));
                    // Unlike the running branches, this one does not repost itself; a
                    // DispatchRunnable on the view model runs 1500 ms later instead.
                    model.stopProgressTracking();
                    model.progressHandler.postDelayed(new DispatchRunnable(model, 23), 1500L);
                    break;
                }
                case 16: {
                    AppLogger.error(this, "Download failed", null);
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    // Mask 7 keeps the first three fields, sets the fourth to false, sets progress
                    // to 0 and sets the phase to FAILED; no reason is logged because the cursor's
                    // reason column is never read.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, MainUiState.copy$default((MainUiState) value, false, false, null, false, 0, UpdateDownloadPhase.FAILED, 7)));
                    model.stopProgressTracking();
                    break;
                }
            }
        }
        cursor.close();
    }
}
