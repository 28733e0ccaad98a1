/*
 * Reads each version check result it receives, and only a successful result with non-null data and
 * hasUpdate true changes anything. In that case it replaces MainViewModel's _uiState value with a
 * copy carrying the version info. Other results are ignored.
 */
package com.selvemex.tv.presentation;

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto;

import resource.Resource;
import resource.ResourceSuccess;

/**
 * Collector that puts an available update into the UI state
 */
public final class UpdateStateCollector implements W3.e_2 {
    public final MainViewModel viewModel;

    public UpdateStateCollector(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, z3.b_2 continuation) {
        Resource resource = (Resource) obj;
        // Any result that is not a success, such as an error or loading state, leaves the UI state
        // as it is.
        if (resource instanceof ResourceSuccess) {

            VersionCheckResponseDto versionInfo =
                (VersionCheckResponseDto) ((ResourceSuccess) resource).data;
            // A success without data, or with hasUpdate false, also changes nothing.
            if (versionInfo != null && versionInfo.getHasUpdate()) {
                W3.m_2 uiState = viewModel._uiState;
                kotlinx.coroutines.flow.g_2 mutableStateFlow;
                Object value;
                // Compare-and-set loop updating the UI state atomically
                do {
                    mutableStateFlow = (kotlinx.coroutines.flow.g_2) uiState;
                    // The current value is read again on each pass, so a write from another thread
                    // between passes makes the loop rebuild the copy from the newer state.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, MainUiState.copy$default(
                    (MainUiState) value, false, false,
                    (VersionCheckResponseDto) ((ResourceSuccess) resource).data, false, 0, null, 59)));
            }
        }
        return v3.n_2.a;
    }
}
