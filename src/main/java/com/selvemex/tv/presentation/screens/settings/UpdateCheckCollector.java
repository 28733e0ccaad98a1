/*
 * Collects the Resource values emitted by an update check and turns each one into a new
 * SettingsUiState in the view model's state flow. A success that reports an update stores the
 * version info. A success with no update, including a null payload, stores the localized
 * up-to-date message. An error stores its own message or a localized fallback. Each state change
 * uses a retry loop against the flow's current value and then writes a log line. Loading values
 * change nothing, and any other Resource subtype throws.
 */
package com.selvemex.tv.presentation.screens.settings;

import com.selvemex.tv.R;
import com.selvemex.tv.core.utils.AppLogger;
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto;
import continuations.Continuation;
import coroutines.CoroutineScope;
import flow.FlowCollector;
import flow.MutableStateFlow;
import app.i18n.AndroidStringProvider;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.g_2;
import resource.ErrorState;
import resource.LoadingState;
import resource.Resource;
import resource.ResourceSuccess;
import types.Unit;

// Applies the result of an update check to the settings UI state and logs it.
public final class UpdateCheckCollector implements FlowCollector {

    /**
     * Gives access to the view model's _uiState flow and its stringProvider, which emit writes to
     * and reads from.
     */
    public final SettingsViewModel viewModel;

    /**
     * Passed to AppLogger as the first argument of every log call below.
     */
    public final CoroutineScope logger;

    public UpdateCheckCollector(SettingsViewModel viewModel, CoroutineScope logger) {
        this.viewModel = viewModel;
        this.logger = logger;
    }

    /**
     * Does not suspend and ignores the continuation; every handled branch finishes at once and
     * returns Unit.
     */
    @Override
    public final Object emit(Object item, Continuation continuation) {
        Resource resource = (Resource) item;
        if (resource instanceof ResourceSuccess) {
            VersionCheckResponseDto versionInfo = (VersionCheckResponseDto) ((ResourceSuccess) resource).data;
            // A null payload fails this test and falls through to the up-to-date branch, the same
            // as a payload reporting no update.
            if (versionInfo != null && versionInfo.getHasUpdate()) {
                MutableStateFlow mutableStateFlow = viewModel._uiState;
                // The loop rereads the current value and rebuilds the state on each pass. It exits
                // only once the call given the old value and the new state returns true, so an
                // update made in between is not overwritten with stale data.
                do {
                    Object value = ((g_2) mutableStateFlow).getValue();
                    SettingsUiState settingsUiState = (SettingsUiState) value;
                    // Passes versionInfo and true in its update slots, and the mask 31 tells copy
                    // which arguments to take from the old state.
                    SettingsUiState newState = SettingsUiState.copy(settingsUiState, null, null, false, false, null, false, versionInfo, true, false, 31);
                    if (((g_2) mutableStateFlow).i(value, newState))
                        break;
                } while (true);
                // Logs the latest version reported by the payload.
                AppLogger.info(this.logger, "Update available: " + versionInfo.getLatestVersion());
            } else {
                // Uses the same retry loop as the update branch, but with a different set of
                // replaced fields.
                MutableStateFlow mutableStateFlow = viewModel._uiState;
                do {
                    Object value = ((g_2) mutableStateFlow).getValue();
                    SettingsUiState settingsUiState = (SettingsUiState) value;
                    // The up-to-date text is looked up through the string provider on each pass,
                    // which keeps it in the current locale. The copy passes true in its last slot,
                    // and mask 207 selects the copied fields.
                    SettingsUiState newState = SettingsUiState.copy(settingsUiState, null, null, false, false, ((AndroidStringProvider) viewModel.stringProvider).getString(R.string.update_up_to_date), false, null, false, true, 207);
                    if (((g_2) mutableStateFlow).i(value, newState))
                        break;
                } while (true);
                AppLogger.info(this.logger, "App is up to date");
            }
        } else if (resource instanceof ErrorState) {
            // An error result replaces the state through the same retry loop.
            MutableStateFlow mutableStateFlow = viewModel._uiState;
            do {
                Object value = ((g_2) mutableStateFlow).getValue();
                SettingsUiState settingsUiState = (SettingsUiState) value;
                // Uses the server's message when it is present, and falls back to the localized
                // update_error string only when the message is null.
                SettingsUiState newState = SettingsUiState.copy(settingsUiState, null, null, false, false, ((ErrorState) resource).message != null ? ((ErrorState) resource).message : ((AndroidStringProvider) viewModel.stringProvider).getString(R.string.update_error), false, null, false, false, 463);
                if (((g_2) mutableStateFlow).i(value, newState))
                    break;
            } while (true);
            // Logs the raw message, not the fallback, so a null message prints as the text null.
            // No throwable is passed.
            AppLogger.error(this.logger, "Error checking for updates: " + ((ErrorState) resource).message, null);
        } else if (!(resource instanceof LoadingState)) {
            // Reached only by a Resource that is none of success, error or loading. LoadingState
            // itself returns without touching the state.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
