/*
 * Stands in for androidx.compose.ui.graphics.AndroidPathEffect (internal to the library) under its
 * shortened name, built on an android.graphics.PathEffect: effect is the library's own PathEffect
 * made by toComposePathEffect.
 */
package w1

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

class k_2(@JvmField val nativePathEffect: android.graphics.PathEffect) {
    @JvmField val effect: PathEffect = nativePathEffect.toComposePathEffect()
}
