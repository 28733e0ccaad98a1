/*
 * Holds the movies screen state in a mutable state flow that starts from a new MoviesUiState, and
 * exposes it to callers only through a read-only wrapper.
 */
package com.selvemex.tv.presentation.screens.movies;

import flow.MutableStateFlow;
import flow.ReadOnlyUiStateFlow;
import flow.StateFlows;
import flow.UiStateFlow;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import ui.MoviesUiState;

@StabilityInferred(parameters = 0)
public final class MoviesViewModel extends ViewModel {
    public static final int $stable = 8;
    private final MutableStateFlow _uiState = StateFlows.create(new MoviesUiState());
    /**
     * Callers observe this wrapper, while _uiState stays private, so any write to the state has to
     * go through this class.
     */
    private final UiStateFlow uiState = new ReadOnlyUiStateFlow(_uiState);

    public final UiStateFlow getUiState() {
        return uiState;
    }

    public final void loadMovies() {
    }
}
