/*
 * Holds a selection's two endpoints and whether its handles have crossed.
 */
package app.ui5

/**
 * Represents a text selection/highlighting
 */
data class TextSelection(
    val start: DownloadUpdateContinuation,
    val end: DownloadUpdateContinuation,
    val handlesCrossed: Boolean
) {
    /**
     * Printed under the name Selection, not TextSelection.
     */
    override fun toString(): String =
        "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")"
}
