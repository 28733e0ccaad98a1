/*
 * What a text-selection handle exposes in semantics (NavHostLambda kind 0 sets it): which handle it
 * is, its packed position, the side it is anchored on and whether it is visible, under the key
 * CatalogPlaceholder.selectionHandleInfoKey. UpdatePreferences supplies the packed position when
 * the semantics block runs. Compose foundation keeps its own forms of these internal, so they are
 * written here.
 */
package app.ui5

import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.text.SelectionHandleType

enum class HandleSide {
    Left,
    Right,
}

data class SelectionHandleInfo(
    val handle: SelectionHandleType,
    val position: Long,
    val side: HandleSide,
    val visible: Boolean,
)

object CatalogPlaceholder {
    val selectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")
}

/** Gives the handle's current position, packed as an Offset. */
fun interface UpdatePreferences {
    fun provide(): Long
}
