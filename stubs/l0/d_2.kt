/*
 * Stands in for foundation's text context menu item (TextContextMenuItem, shortened name): its
 * key (l0.e_2), label, leading icon (a theme attribute id, 0 for none) and click action.
 */
package l0

class d_2(@JvmField val key: Any?, @JvmField val label: String, @JvmField val leadingIcon: Int, @JvmField val onClick: Any?)
