/*
 * The content-type callback of a lazy list or grid built from a list with no content type given:
 * invoked with an item index, it reads the item at that index (an index outside the list throws)
 * and returns null, the library's default content type. kind only tells the call sites apart.
 */
package app.player2

class ItemListAdapter(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
