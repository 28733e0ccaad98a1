/*
 * Compose content lambda that draws the se.c_2.w() icon with the cd_move_up description through
 * p5.q0_2.b, and tints it by index.
 */
package app.catalog6

import app.lambda.y1_2
import com.selvemex.tv.R
import app.theme.ResourceStrings
import app.theme.ThemeColors2

/**
 * Content of the "move up" button: an up arrow, dimmed when the catalog is already first.
 */
class MoveUpButton(@JvmField val index: Int) : ke.o_2<y1_2, b1.u_2, Int, Any?> {
    override fun invoke(rowScope: y1_2, composer: b1.u_2, changed: Int): Any? {
        // The changed bits decide through composer.U whether to draw; when it declines,
        // composer.X() skips this content.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            p5.q0_2.b(
                se.c_2.w(),
                ResourceStrings.stringResource(R.string.cd_move_up, composer),
                null,
                if (index > 0) ThemeColors2.focusRingColor else ThemeColors2.focusBackgroundColor,
                composer,
                0,
                4
            )
        } else {
            composer.X()
        }
        return vd.r_2.a
    }
}
