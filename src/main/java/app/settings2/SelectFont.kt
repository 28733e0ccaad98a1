/*
 * Carries the chosen AppFont as a PlayerEventListener value whose equality, hash and text depend
 * only on that font.
 */
package app.settings2

import com.alsario.tvv3.domain.model.AppFont

class SelectFont(val font: AppFont) : PlayerEventListener() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectFont) {
            return false
        }
        return font == other.font
    }

    override fun hashCode(): Int = font.hashCode()

    override fun toString(): String = "SelectFont(font=$font)"
}
