package app.ui.compose

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState

/** A navigator's back stack: [remove] pops it down to and including an entry (navigation's NavigatorState.pop). */
class DownloadQueue(private val state: NavigatorState) {
    fun remove(entry: NavBackStackEntry?, saveState: Boolean) {
        state.pop(entry!!, saveState)
    }
}
