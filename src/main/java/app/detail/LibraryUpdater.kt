/*
 * Copies values from incoming streams into a ContentRepository, with caseIndex choosing which kind
 * of value each instance handles. Each invoke builds a fresh instance through create, stores the
 * emitted value in input and runs invokeSuspend at once, which never suspends. Cases 0, 1, 3 and
 * the default write into uiState only when the value differs. Case 2 writes the polling fields
 * directly, and cases 3 and the default then call refreshItems and refreshFilters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.detail

import com.alsario.tvv3.data.local.PollingSettings
import com.alsario.tvv3.domain.model.LibrarySourceMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

class LibraryUpdater(
    private val caseIndex: Int,
    private val state: ContentRepository,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value emitted for this one call; it is set only by create.
     */
    private var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = LibraryUpdater(caseIndex, state, completion as Continuation<Any?>)
        copy.input = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LibraryUpdater).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val mode = input as LibrarySourceMode
                // Returning the same state object when the mode is unchanged leaves uiState as it
                // is; cases 1, 3 and the default follow the same pattern.
                update { if (it.sourceMode != mode) it.copy(sourceMode = mode) else it }
            }
            1 -> {
                val libraries = input as List<Library>
                update { if (it.libraries != libraries) it.copy(libraries = libraries) else it }
            }
            2 -> {
                val settings = input as PollingSettings
                state.pollingEnabled = settings.enabled
                // Seconds become milliseconds, e.g. an intervalSeconds of 30 stores 30000.
                state.pollingIntervalMillis = settings.intervalSeconds * 1000L
                if (!settings.enabled) state.pollingJob?.cancel()
            }
            3 -> {
                val index = input as Map<Library, List<String>>
                update { if (it.index != index) it.copy(index = index) else it }
                // Both refreshes run after uiState holds the new index, and they run even when the
                // index was unchanged.
                state.refreshItems(); state.refreshFilters()
            }
            else -> {
                // Any caseIndex other than 0 to 3 lands here and treats input as a set of ids.
                val selectedIds = input as Set<String>
                update { if (it.selectedIds != selectedIds) it.copy(selectedIds = selectedIds) else it }
                state.refreshItems(); state.refreshFilters()
            }
        }
        return Unit
    }

    private inline fun update(block: (BrowserUiState) -> BrowserUiState) {
        state.uiState.update(block)
    }
}
