/*
 * Holds the support screen's content request and its page history: open(page) goes to a page,
 * back() returns to the one before it (the root page at the bottom).
 */
package request

import app.coroutine.ContentRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ContentRequestHolder {
    val state = MutableStateFlow(ContentRequest(RootPage, false))
    private val history = ArrayList<Any>()

    fun open(page: Any) {
        history.add(state.value.page)
        state.update { it.copy(page = page) }
    }

    fun back() {
        val previous = if (history.isEmpty()) RootPage else history.removeAt(history.size - 1)
        state.update { it.copy(page = previous) }
    }
}
