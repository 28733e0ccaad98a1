/*
 * Returns a copy of state with firstRun, initialCheckDone and isActive replaced; all other fields
 * carry over.
 */
package app.home

public suspend fun HomeStateCopyCoroutine(state: CoreLayoutPrefs, firstRun: Boolean, initialCheckDone: Boolean, isActive: Boolean): CoreLayoutPrefs = state.copy(firstRun = firstRun, initialCheckDone = initialCheckDone, isActive = isActive)
