/*
 * Stands in for androidx.tv.material3's Icon under its shortened name (not served here); it hands
 * on to androidx.compose.material3's Icon: b(imageVector, ...), a(painter, ...); an image vector may
 * come in the vector.ImageVector stand-in. A tint default (mask bit 8) is the library's
 * LocalContentColor.
 */
package p5

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import p1.real
import w1.colorOf

object q0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer,
                     changed: Int, defaults: Int) {
        val m = modifier.real()
        val f = (@Composable {
            val t = if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint)
            when (icon) {
                is ImageVector -> Icon(icon, description, m, t)
                is vector.ImageVector -> Icon(icon.vector, description, m, t)
                is Painter -> Icon(icon, description, m, t)
                is androidx.compose.ui.graphics.ImageBitmap -> Icon(icon, description, m, t)
            }
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }

    @JvmStatic fun a(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer,
                     changed: Int, defaults: Int) = b(icon, description, modifier, tint, composer, changed, defaults)
}
