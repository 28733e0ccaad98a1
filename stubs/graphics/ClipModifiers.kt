/*
 * Stands in for androidx.compose.ui.draw.ClipKt.clip(modifier, shape) under the name the compiled
 * callers use (package graphics); hands on to the library.
 */
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import p1.r_2
import p1.real
import p1.ref

object ClipModifiers {
    @JvmStatic fun clip(m: Modifier?, shape: androidx.compose.ui.graphics.Shape): r_2 = m.real().clip(shape).ref()
}
