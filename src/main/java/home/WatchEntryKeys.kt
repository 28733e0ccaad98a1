/*
 * The key a continue-watching entry opens under: its content id (the watch progress's for an item
 * in progress, the next-up info's for a next episode).
 */
package home

import app.home.ContinueItem
import app.home.InProgressItem
import app.home.NextUp

object WatchEntryKeys {
    fun keyOf(entry: ContinueItem): String = when (entry) {
        is InProgressItem -> entry.progress.contentId
        is NextUp -> entry.info.contentId
    }
}
