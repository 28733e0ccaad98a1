/*
 * Routes a value by kind: 0 sets importMode, 1 sets importUrl, anything else calls setText; a
 * mismatched value type makes the cast throw.
 */
package app.catalog6

import kotlinx.coroutines.flow.update

internal class StateCallback(
    private val owner: CollectionsEditorViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.state.update { it.copy(importMode = value as SourceType) }
            1 -> owner.state.update { it.copy(importUrl = value as String) }
            else -> owner.setText(value as String)
        }
    }
}
