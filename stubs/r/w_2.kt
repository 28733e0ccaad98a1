/*
 * Stands in for androidx.compose.animation.CrossfadeKt in its compiled form under its shortened
 * name: f(targetState, modifier, animationSpec, label, content, composer, changed, defaults) is
 * Crossfade; bit 1 modifier, bit 2 animationSpec, bit 3 label take the library's defaults. The
 * content (a compiled composable lambda, j1.e_2, or a Kotlin one) is called by its JVM interface.
 */
package r

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.real

object w_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(
        targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String?,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            Crossfade(
                targetState = targetState,
                modifier = if (defaults and 2 != 0) Modifier else modifier.real(),
                animationSpec = if (defaults and 4 != 0 || animationSpec == null) tween() else animationSpec,
                label = if (defaults and 8 != 0 || label == null) "Crossfade" else label,
                content = { state -> p1.Fn.call3(content!!, state, androidx.compose.runtime.currentComposer, 0) },
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
