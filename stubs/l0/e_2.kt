/*
 * Stands in for foundation's text context menu item keys (TextContextMenuKeys, shortened name):
 * a cut, b copy, c paste, d select all, e autofill.
 */
package l0

class e_2 private constructor(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val a = e_2("Cut")
        @JvmField val b = e_2("Copy")
        @JvmField val c = e_2("Paste")
        @JvmField val d = e_2("SelectAll")
        @JvmField val e = e_2("Autofill")
    }
}
