/*
 * Stands in for foundation's text context menu builder scope (TextContextMenuBuilderScope,
 * shortened name) as the code fills it: a is its item list, to which separators and items are
 * added in order. Plain: the library builds its menu through internal members.
 */
package k0

class a_2 {
    @JvmField val a: Items = Items()

    class Items {
        @JvmField val entries: MutableList<Any?> = ArrayList()
        fun a(entry: Any?) {
            entries.add(entry)
        }
    }
}
