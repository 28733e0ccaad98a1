/*
 * Records which rows of one browse section are on screen: each value it is handed is the list of
 * visible row indexes (SnapshotReader kind 29); the rows at those indexes go to the view model under
 * the section key.
 */
package app.browse

import kotlin.coroutines.Continuation

class VisibleRowsTask(
    @JvmField val rows: List<*>,
    @JvmField val key: String,
    @JvmField val viewModel: BrowseViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val visible = (value as List<*>).mapNotNull { index -> rows.getOrNull(index as Int) }
        viewModel.visibleRows.value = viewModel.visibleRows.value + (key to visible)
    }
}
