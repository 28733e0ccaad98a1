/*
 * Compose content lambda that draws the se.b_2.t() icon with the cd_move_down description through
 * p5.q0_2.b, and tints it by comparing index with the folder's last catalog position.
 */
package app.catalog6

import app.lambda.y1_2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.CollectionFolder
import app.theme.ResourceStrings
import app.theme.ThemeColors2

/**
 * Content of the "move down" button: a down arrow, dimmed when the catalog is already last.
 */
class MoveDownButton(
    @JvmField val index: Int,
    @JvmField val folder: CollectionFolder
) : ke.o_2<y1_2, b1.u_2, Int, Any?> {
    override fun invoke(rowScope: y1_2, composer: b1.u_2, changed: Int): Any? {
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val icon = se.b_2.t()
            val description = ResourceStrings.stringResource(R.string.cd_move_down, composer)
            // With 4 sources lastIndex is 3, so index 3 gets focusBackgroundColor and index 2 gets
            // focusRingColor. With no sources it is -1, and every index gets the background color.
            val lastIndex = folder.catalogSources.size - 1
            p5.q0_2.b(
                icon,
                description,
                null,
                if (index < lastIndex) ThemeColors2.focusRingColor else ThemeColors2.focusBackgroundColor,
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
