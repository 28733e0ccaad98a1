/*
 * Steps the compiled collections editor lifted into shared helpers (the shrinker's outlined code):
 * the key-hash setters of a layout node, a spaced description text, and the keyed groups that pick
 * an option button's colours: an unselected button sits on the surface, a selected one's content
 * is the primary text.
 */
package app.codec

import androidx.compose.runtime.Composer
import app.theme.Strings
import app.theme.ThemeColors

object ComposeHelpers {
    /** Writes the node's composite key hash (b1.v_2.y) and runs the key-hash update (b1.v_2.D). */
    @JvmStatic fun applyKeyHash(keyHash: Int, composer: Composer, setKeyHash: p2.e_2, updateComposer: Composer, updateKeyHash: p2.d_2) {
        b1.v_2.y(composer, keyHash, setKeyHash)
        b1.v_2.D(updateComposer, updateKeyHash)
    }

    /** A spacer of [height] above the next text, and that text: the string [id]. */
    @JvmStatic fun spacedString(modifier: p1.o_2, height: Float, composer: Composer, id: Int, stringComposer: b1.u_2): String {
        a0.c_2.g(composer, a0.b2_2.g(modifier, height))
        return Strings.get(id, stringComposer)
    }

    /** The unselected option's container (the surface), inside the keyed group [key]. */
    @JvmStatic fun unselectedContainer(composer: b1.u_2, key: Int, colorComposer: Composer, isNode: Boolean): Long {
        composer.d0(key)
        val color = ThemeColors.surface(colorComposer)
        composer.p(isNode)
        return color
    }

    /** The selected option's content (the primary text), inside the keyed group [key]. */
    @JvmStatic fun selectedContent(composer: b1.u_2, key: Int, colorComposer: Composer, isNode: Boolean): Long {
        composer.d0(key)
        val color = ThemeColors.TextPrimary
        composer.p(isNode)
        return color
    }
}
