/*
 * Stands in for androidx.compose.ui.text.font.FontFamilyResolverImpl under its shortened name:
 * holds the library's resolver; b(family, weight, style, synthesis) is resolve(...), the state of
 * the resolved typeface (style and synthesis as the library's packed ints).
 */
package e3

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class k_2(override val resolver: FontFamily.Resolver) : i_2 {
    fun b(family: Any?, weight: Any?, style: Int, synthesis: Int): b1.f3_2<Any?> {
        val fontWeight = (weight as? t_2)?.weight ?: weight as? FontWeight ?: FontWeight.Normal
        val fontSynthesis = when (synthesis) {
            0 -> FontSynthesis.None
            1 -> FontSynthesis.Weight
            2 -> FontSynthesis.Style
            else -> FontSynthesis.All
        }
        return b1.f3_2.of(resolver.resolve(family as FontFamily?, fontWeight, FontStyle(style), fontSynthesis))
    }

    override fun equals(other: Any?): Boolean = other is k_2 && other.resolver == resolver
    override fun hashCode(): Int = resolver.hashCode()
}
