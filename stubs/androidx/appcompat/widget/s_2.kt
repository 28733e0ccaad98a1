// Stands in for androidx.appcompat.widget.AppCompatDrawableManager under its shortened name: b(color,
// mode) is the library's getPorterDuffColorFilter, field b its DEFAULT_MODE (SRC_IN; private there).
package androidx.appcompat.widget

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

object s_2 {
    @JvmField val b: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    @JvmStatic fun b(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter =
        AppCompatDrawableManager.getPorterDuffColorFilter(color, mode)
}
