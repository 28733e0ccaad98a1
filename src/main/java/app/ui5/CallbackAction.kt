/*
 * A click of the collections editor's view-mode buttons (kind 8, the one this class serves): it
 * sets the collection's view mode in the editor state to the button's mode.
 */
package app.ui5

import app.catalog6.CollectionViewModel
import com.alsario.tvv3.domain.model.FolderViewMode
import kotlinx.coroutines.flow.update

class CallbackAction(
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : ke.a_2 {
    override fun invoke(): Any? {
        val model = owner as CollectionViewModel
        val mode = value as FolderViewMode
        model._state.update { it.copy(viewMode = mode) }
        return Unit
    }
}
