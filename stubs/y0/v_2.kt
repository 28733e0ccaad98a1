/*
 * Stands in for androidx.compose.material3's Icon under its shortened name: b(imageVector or
 * painter, contentDescription, modifier, tint, composer, changed, defaults), the same hand-on to
 * the library's Icon as p5.q0_2 (the parameter lists match).
 */
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object v_2 {
    @JvmStatic fun b(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer,
                     changed: Int, defaults: Int) = p5.q0_2.b(icon, description, modifier, tint, composer, changed, defaults)
}
