/*
 * Composes one text line for a season header, taking its label from [seasonNumber] and its color
 * from a fixed priority. When composer.U returns false, it calls composer.X instead.
 */
package app.player2

import androidx.compose.runtime.MutableState
import com.selvemex.tv.R
import theme.AppColors
import theme.LocalAppColors
import theme.accentColor
import theme.formattedString

/**
 * Card content showing the season header ("specials" for season 0) with a color
 * chosen from [useAltColor] and [isSpecials].
 */
class EpisodeHeaderCard(
    val seasonNumber: Int,
    val isSpecials: MutableState<Boolean>,
    val useAltColor: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as b1.u_2
        val bits = (p3 as Number).toInt()

        if (composer.U(bits and 1, (bits and 0x11) != 16)) {
            val season = seasonNumber
            val label: String
            // The label depends only on seasonNumber, while the color reads the isSpecials state
            // separately, so a season 0 label does not by itself pick the accent color.
            if (season == 0) {
                label = r3.a_2.k(composer, -49147261, R.string.episodes_specials, composer, false)
            } else {
                composer.d0(-49145367)
                label = formattedString(R.string.episodes_season, arrayOf<Any>(season), composer)
                composer.p(false)
            }

            val textStyle = (composer.j(y0.r1_2.a) as y0.q1_2).m
            val color: Long
            // useAltColor wins over isSpecials, whose state is read only when useAltColor is
            // false. Each branch is bracketed by composer.d0 with its own key and by
            // composer.p(false).
            if (useAltColor) {
                composer.d0(-49138861)
                composer.p(false)
                color = w1.v_2.b
            } else if (isSpecials.value) {
                composer.d0(-49137063)
                color = accentColor(composer)
                composer.p(false)
            } else {
                composer.d0(-49134789)
                color = (composer.j(LocalAppColors) as AppColors).textColor
                composer.p(false)
            }

            val verticalPadding = 10f
            val horizontalPadding = 20f
            y0.p1_2.b(
                label,
                a0.c_2.y(p1.o_2.a, horizontalPadding, verticalPadding),
                color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, composer, 0, 0, 131064,
            )
        } else {
            composer.X()
        }
        return Unit
    }
}
