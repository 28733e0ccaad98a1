/*
 * Stands in for androidx.compose.ui.Alignment.Vertical under the name the compiled callers declare
 * it by (package modifier): a delegating Alignment.Vertical (every member is the library's
 * alignment's own).
 */
package modifier

class AlignmentVertical(@JvmField val alignment: androidx.compose.ui.Alignment.Vertical) :
    androidx.compose.ui.Alignment.Vertical by alignment {
    override fun equals(other: Any?): Boolean = other is AlignmentVertical && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
}
