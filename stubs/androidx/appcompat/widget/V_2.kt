// Stands in for androidx.appcompat.widget.DrawableUtils under its shortened name: a is the library's
// own CHECKED_STATE_SET (private there, read by reflection, which also initializes the class).
package androidx.appcompat.widget

object V_2 {
    @JvmField
    val a: IntArray = DrawableUtils::class.java.getDeclaredField("CHECKED_STATE_SET")
        .apply { isAccessible = true }.get(null) as IntArray
}
