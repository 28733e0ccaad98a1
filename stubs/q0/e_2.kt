/*
 * Stands in for foundation's stylus-handwriting support flag under its shortened name (a:
 * isStylusHandwritingSupported, which the library answers from the platform level: Android 14 and
 * later). Plain: internal to the library.
 */
package q0

import android.os.Build

object e_2 {
    @JvmField val a: Boolean = Build.VERSION.SDK_INT >= 34
}
