/*
 * Stands in for androidx.tv.material3's Icon (imageVector, contentDescription, modifier, tint,
 * then composer, changed and the default mask) under the project name the compiled callers
 * import; icon, draw and drawIcon hand on to the same stand-in as p5.q0_2.
 */
package ui.style

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Icon {
    @JvmStatic fun icon(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        p5.q0_2.b(icon, description, modifier, tint, composer, changed, defaults)

    @JvmStatic fun drawIcon(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        p5.q0_2.b(icon, description, modifier, tint, composer, changed, defaults)

    @JvmStatic fun draw(icon: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        p5.q0_2.b(icon, description, modifier, tint, composer, changed, defaults)
}
