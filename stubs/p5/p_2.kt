/*
 * Stands in for androidx.tv.material3.ClickableSurfaceDefaults under its shortened name (not served
 * here): shape (e), colors (b: containerColor, focusedContainerColor), scale (d: focusedScale),
 * border (a: border, focusedBorder) and the default shape field a. Each takes the library's
 * default mask (bit i: parameter i left to its default).
 */
package p5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object p_2 {
    @JvmField val a: h0.e_2 = h0.e_2(RoundedCornerShape(8.dp))

    @JvmStatic fun e(shape: Shape?, mask: Int): u_2 = u_2(shape, shape, shape)

    @JvmStatic fun b(container: Long, focusedContainer: Long, composer: Composer, changed: Int, mask: Int): o_2 =
        o_2(colorArg(container, mask, 0), null, colorArg(focusedContainer, mask, 2), null, null, null)

    @JvmStatic fun d(focusedScale: Float, mask: Int): t_2 {
        val f = if (mask and 2 != 0) 1.1f else focusedScale
        return t_2(1f, f, f)
    }

    @JvmStatic fun a(border: c_2?, focusedBorder: c_2?, composer: Composer, mask: Int): n_2 =
        n_2(if (mask and 1 != 0) null else border, if (mask and 2 != 0) null else focusedBorder, null)
}
