/*
 * Stands in for foundation's text magnifier animation constants under its shortened name: a is the
 * spring the magnifier centre follows (SpringSpec with the library's 0.01 px threshold).
 */
package t0

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

object f0_2 {
    @JvmField val a: SpringSpec<Offset> = SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f))
}
