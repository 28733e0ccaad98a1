/*
 * Renders a season card's text: it picks a localized label from the season number, picks a text
 * colour from the focus and selection state, and passes both to p5.a3_2.b with the modifier built
 * from 20 and 10. focused.value is read on every call, so the colour always reflects the current
 * value of that state.
 */
package app.detail

import app.theme.OverlayIconRow
import app.theme.getFormattedQuantityString
import app.theme.getFormattedString
import com.selvemex.tv.R

/**
 * Card content showing the season label (the specials label for season 0), tinted with the
 * focus colour while [focused], the selected colour when [isSelected], else [surfaceColor].
 */
class SeasonCardRenderer(
    val season: Int,
    val isSelected: Boolean,
    val surfaceColor: Long,
    val textStyle: a3.r0_2,
    val focused: b1.d1_2<Boolean>,
) : (a0.c0_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: a0.c0_2, composer: b1.u_2, changed: Int) {
        // The second argument is false only when bits 0 and 4 of changed together equal 16:
        // changed = 16 gives false, while 0 or 17 give true. When the check fails, the else branch
        // calls composer.X and nothing below runs.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // Season 0 uses the specials string, which takes no argument; any other number, e.g.
            // 3, is passed as the single format argument of the season string.
            val label = if (season == 0) {
                composer.d0(-39692358)
                val specials = getFormattedQuantityString(R.string.episodes_specials, composer)
                composer.p(false)
                specials
            } else {
                composer.d0(-39690464)
                val seasonLabel = getFormattedString(R.string.episodes_season, arrayOf<Any>(season), composer)
                composer.p(false)
                seasonLabel
            }

            // Focus takes priority over selection, so a focused card gets the focus ring colour
            // even when isSelected is true.
            val textColor = when {
                focused.value -> {
                    composer.d0(-39684496)
                    val color = OverlayIconRow.getFocusRingColor(composer)
                    composer.p(false)
                    color
                }
                isSelected -> {
                    composer.d0(-39682480)
                    composer.p(false)
                    OverlayIconRow.whiteColor
                }
                else -> {
                    composer.d0(-39681070)
                    composer.p(false)
                    surfaceColor
                }
            }

            p5.a3_2.b(
                label, a0.c_2.y(p1.o_2.a, 20, 10), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, textStyle, composer, 0, 0, 65528,
            )
        } else {
            composer.X()
        }
    }
}
