package app.ui.lazy

import app.slots.u_2

/**
 * A lazy layout's item content: how many items it holds, each item's key and content type, and the
 * composable body of each item (in compiled form, with the composer and the changed flags).
 */
interface GridContent {
    /** The item list's size, as `a`. */
    class Items(@JvmField val a: Int)

    fun itemList(): Items

    fun keyAt(index: Int): Any?

    fun itemTypeAt(index: Int): Any?

    fun item(index: Int, composer: u_2, changed: Int)
}
