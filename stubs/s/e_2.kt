/*
 * Stands in for androidx.compose.animation.core.AnimateAsStateKt in its compiled form under its
 * shortened name: a(targetValue dp, animationSpec, label, composer, changed, defaults) is
 * animateDpAsState (bit 1 animationSpec, bit 2 label take the library's defaults; no finished
 * listener). The State it hands over reads the library's state as the boxed Dp stand-in m3.Dp (its
 * Java caller casts the value to m3.Dp and reads f).
 */
package s

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        targetValue: Float, animationSpec: AnimationSpec<Dp>?, label: String?, composer: Composer, changed: Int,
        defaults: Int,
    ): app.slots.State<m3.Dp> = (@Composable {
        if (defaults and 2 != 0 || animationSpec == null) {
            animateDpAsState(targetValue.dp, label = if (defaults and 4 != 0 || label == null) "DpAnimation" else label)
        } else {
            animateDpAsState(targetValue.dp, animationSpec, if (defaults and 4 != 0 || label == null) "DpAnimation" else label)
        }
    } as (Composer, Int) -> State<Dp>)(composer, 0).let { state ->
        b1.f3_2.of(object : State<m3.Dp> {
            override val value get() = m3.Dp(state.value.value)
        }) as app.slots.State<m3.Dp>
    }
}
