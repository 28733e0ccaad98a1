/*
 * Builds a list item's prefix text and ignores the element type argument.
 */
package app.ui3

import markdown.ElementType

class MarkerFormatter(val kind: Int) {
    // Kind 0 renders a bullet marker; any other kind renders the item number.
    fun formatMarker(
        unused: ElementType,
        offset: Int,
        base: Int
    ): String {
        if (kind == 0) {
            return "\u2022 "
        }

        // With base 1 and offset 2 this yields "3. ".
        return "${base + offset}. "
    }
}
