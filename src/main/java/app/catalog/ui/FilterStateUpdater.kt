/*
 * Applies a selection to the view model's UI state when invoked with one argument. The
 * constructor's kind chooses the field to replace: 0 is the type tab, 1 the sort option, 2 the
 * genre and any other number the year. Each change goes through normalizeState inside an atomic
 * update. Afterwards the shared MutableState is cleared.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FilterStateUpdater(
    private val viewModel: LambdaAction,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A wrong argument type for the chosen kind throws ClassCastException before any
                // state changes.
                val value = arg as LibraryTypeTab
                viewModel.uiState.update { current ->
                    viewModel.normalizeState(
                        current.copy(
                            selectedTypeTab = value,
                        ),
                    )
                }
                state.value = null
            }
            1 -> {
                val value = arg as Filter
                viewModel.uiState.update { current ->
                    var nextVersion = current.sortSelectionVersion
                    // Re-selecting the current sort keeps the version, for example 4 stays 4,
                    // while a different option makes it 5.
                    if (current.selectedSortOption != value) nextVersion++
                    viewModel.normalizeState(
                        current.copy(
                            selectedSortOption = value,
                            sortSelectionVersion = nextVersion,
                        ),
                    )
                }
                // The rebuild runs only after the state update has been applied, and it is tied to
                // the view model's scope.
                viewModel.viewModelScope.launch {
                    viewModel.rebuildFeaturedTitlesOnSortChange(value)
                }
                state.value = null
            }
            2 -> {
                // A null genre clears the selection.
                val genre = arg as String?
                viewModel.uiState.update { current ->
                    viewModel.normalizeState(
                        current.copy(
                            selectedGenre = genre,
                        ),
                    )
                }
                state.value = null
            }
            else -> {
                // This branch handles every kind other than 0, 1 and 2.
                val year = arg as String?
                viewModel.uiState.update { current ->
                    viewModel.normalizeState(
                        current.copy(
                            selectedYear = year,
                        ),
                    )
                }
                state.value = null
            }
        }
    }
}
