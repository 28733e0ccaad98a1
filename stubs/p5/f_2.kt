/*
 * Stands in for androidx.tv.material3.ButtonDefaults under its shortened name (not served here):
 * shape (c), colors (b: container, content, focusedContainer, focusedContent, pressedContainer,
 * pressedContent), border (a: border, focusedBorder) and the default shape field a. Each takes the
 * library's default mask (bit i: parameter i left to its default).
 */
package p5

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object f_2 {
    @JvmField val a: h0.e_2 = h0.e_2(CircleShape)

    @JvmStatic fun c(shape: Shape?, mask: Int): l_2 = l_2(shape, shape, shape)

    @JvmStatic fun b(container: Long, content: Long, focusedContainer: Long, focusedContent: Long,
                     pressedContainer: Long, pressedContent: Long, composer: Composer, mask: Int): e_2 =
        e_2(colorArg(container, mask, 0), colorArg(content, mask, 1), colorArg(focusedContainer, mask, 2),
            colorArg(focusedContent, mask, 3), colorArg(pressedContainer, mask, 4), colorArg(pressedContent, mask, 5))

    @JvmStatic fun a(border: c_2?, focusedBorder: c_2?, composer: Composer, mask: Int): d_2 =
        d_2(if (mask and 1 != 0) null else border, if (mask and 2 != 0) null else focusedBorder, null)
}
