/*
 * Stands in for foundation's TextContextMenuItems (the text menu entries with their key, label
 * string and icon, shortened name): f the key, g the label's string resource, h the icon
 * attribute (autofill has none: 0).
 */
package i0

enum class c1_2(@JvmField val f: Any, @JvmField val g: Int, @JvmField val h: Int) {
    Autofill(l0.e_2.e, android.R.string.autofill, 0),
}
