/*
 * Stands in for foundation's text context menu separator (TextContextMenuSeparator, shortened
 * name): b is the separator entry.
 */
package l0

object f_2 {
    @JvmField val b: Any = f_2
}
